/*
 * ValueEncoder singleton whose static block chains field names imageFormat, originalImageSize and
 * compressedImageSize with ProtoTag numbers 1 to 3, each using IntEncoding.DEFAULT, and builds the
 * final builder.
 */
package app.proto;

import app.descriptors.DescriptorBuilder;
import app.encoding.EncodingContext;
import app.encoding.FieldDescriptors;
import app.encoding.ValueEncoder;
import app.outline.ObjectOutline;

public final class ImageSizeEncoder implements ValueEncoder {
   public static final ImageSizeEncoder INSTANCE = new ImageSizeEncoder();

   static {
      IntEncoding option = IntEncoding.DEFAULT;

      DescriptorBuilder builder = FieldDescriptors.builder("imageFormat");
      ProtoTag firstTag = new ProtoTag(1, (IntEncoding)option);
      DescriptorBuilder next = DescriptorChain.next(
              builder, firstTag, "originalImageSize");

      ProtoTag secondTag = new ProtoTag(2, (IntEncoding)option);
      DescriptorBuilder last = DescriptorChain.next(next, secondTag, "compressedImageSize");
      // Tag 3 is attached by withProperty on the last builder rather than through
      // DescriptorChain.next.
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
