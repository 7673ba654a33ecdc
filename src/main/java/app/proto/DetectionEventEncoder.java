/*
 * ValueEncoder singleton whose class initialization builds a descriptor chain starting from the
 * errorCode builder. Each step passes a ProtoTag numbered 1 to 4 with IntEncoding.DEFAULT, and the
 * final builder is built once.
 */
package app.proto;

import app.descriptors.DescriptorBuilder;
import app.encoding.EncodingContext;
import app.encoding.FieldDescriptors;
import app.encoding.ValueEncoder;
import app.outline.ObjectOutline;

public final class DetectionEventEncoder implements ValueEncoder {
   public static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();

   static {
      IntEncoding option = IntEncoding.DEFAULT;

      DescriptorBuilder builder = FieldDescriptors.builder("errorCode");
      ProtoTag tag = new ProtoTag(1, (IntEncoding)option);
      // Nested calls run innermost first: hasResult goes with tag 1, isColdCall with tag 2,
      // imageInfo with tag 3, and tag 4 is attached by withProperty on the result.
      DescriptorBuilder last = DescriptorChain.next(
              DescriptorChain.next(DescriptorChain.next(builder, tag, "hasResult"), new ProtoTag(2, (IntEncoding) option), "isColdCall"), new ProtoTag(3, (IntEncoding) option), "imageInfo");
      last.withProperty(new ProtoTag(4, (IntEncoding) option));
      last.build();
   }

   @Override
   public final void encode(Object value, Object context) {
      ObjectOutline.consume(value);
      EncodingContext encodingContext = (EncodingContext) context;
      throw null;
   }
}
