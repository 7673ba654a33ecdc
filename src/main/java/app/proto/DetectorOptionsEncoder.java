/*
 * ValueEncoder singleton whose static block chains field names detectorOptions, eventType and
 * errorCode with ProtoTag numbers 1 to 3, all using IntEncoding.DEFAULT, then builds the last
 * builder.
 */
package app.proto;

import app.descriptors.DescriptorBuilder;
import app.encoding.EncodingContext;
import app.encoding.FieldDescriptors;
import app.encoding.ValueEncoder;
import app.outline.ObjectOutline;

public final class DetectorOptionsEncoder implements ValueEncoder {
   public static final DetectorOptionsEncoder INSTANCE;

   static {
      IntEncoding option = IntEncoding.DEFAULT;

      DescriptorBuilder builder = FieldDescriptors.builder("detectorOptions");
      ProtoTag firstTag = new ProtoTag(1, (IntEncoding)option);

      DescriptorBuilder next = DescriptorChain.next(
              builder, firstTag,
              "eventType");

      ProtoTag secondTag = new ProtoTag(2, (IntEncoding)option);

      // INSTANCE is final and assigned only here, partway through the block, so anything reached
      // from the earlier builder calls would still see it as null.
      INSTANCE = new DetectorOptionsEncoder();

      DescriptorBuilder last = DescriptorChain.next(
              next, secondTag, "errorCode");
      last.withProperty(new ProtoTag(3, (IntEncoding) option));
      last.build();
   }

   @Override
   public final void encode(Object value, Object context) {
      ObjectOutline.consume(value);
      EncodingContext encodingContext = (EncodingContext) context;
      throw null;
   }
}
