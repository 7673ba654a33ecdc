/*
 * Model categories, each carrying a fixed numeric value from 0 to 7 in declaration order.
 */
package app.proto;

public enum ModelType {
   TYPE_UNKNOWN(0),
   CUSTOM(1),
   AUTOML_IMAGE_LABELING(2),
   BASE_TRANSLATE(3),
   CUSTOM_OBJECT_DETECTION(4),
   CUSTOM_IMAGE_LABELING(5),
   BASE_ENTITY_EXTRACTION(6),
   BASE_DIGITAL_INK(7);

   public final int value;

   private ModelType(int number) {
      this.value = number;
   }

   /**
    * Debug text of the form <app.proto.ModelType@hex number=4 name=CUSTOM_OBJECT_DETECTION>, where
    * the hex part is the identity hash and varies between instances.
    */
   @Override
   public final String toString() {
      String superName = ModelType.class.getName();
      String identityStr = Integer.toHexString(System.identityHashCode(this));
      int value = this.value;
      String name = this.name();
      StringBuilder sb = new StringBuilder(superName.length() + 49 + name.length());
      sb.append("<");
      sb.append(superName);
      sb.append('@');
      sb.append(identityStr);
      sb.append(" number=");
      sb.append(value);
      sb.append(" name=");
      sb.append(name);
      sb.append('>');
      return sb.toString();
   }
}
