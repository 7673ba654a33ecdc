/*
 * ValueEncoder singleton whose static block describes one field, identifiedLanguages, with
 * ProtoTag number 1 and IntEncoding.DEFAULT, then builds that descriptor.
 */
package app.proto;

import app.descriptors.DescriptorBuilder;
import app.encoding.EncodingContext;
import app.encoding.FieldDescriptors;
import app.encoding.ValueEncoder;
import app.outline.ObjectOutline;

public final class IdentifiedLanguagesEncoder implements ValueEncoder {
   public static final IdentifiedLanguagesEncoder INSTANCE = new IdentifiedLanguagesEncoder();

   static {
      DescriptorBuilder builder = FieldDescriptors.builder("identifiedLanguages");
      IntEncoding option = IntEncoding.DEFAULT;
      ProtoTag tag = new ProtoTag(1, (IntEncoding)option);

      // With a single field there is no DescriptorChain step; the tag goes straight onto the first
      // builder.
      builder.withProperty(tag);
      builder.build();
   }

   @Override
   public final void encode(Object value, Object context) {
      ObjectOutline.consume(value);
      EncodingContext encodingContext = (EncodingContext) context;
      throw null;
   }
}
