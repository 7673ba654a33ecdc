/*
 * Message type with four nested message fields and a bitField0_ int, whose one default instance is
 * created and registered with GeneratedMessage at class load. dynamicMethod turns a numeric code
 * into the default instance, a new instance, a builder or a MessageInfo.
 */
package app.proto;

public final class GeneratedMessageA extends GeneratedMessage {
   private static final GeneratedMessageA DEFAULT_INSTANCE;
   private int bitField0_;
   private EventMessage eventMessage_;
   private OptionsMessage optionsMessage_;
   private ResultWrapper resultWrapper_;
   private InfoMessage infoMessage_;

   static {
      GeneratedMessageA instance = new GeneratedMessageA();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage.registerDefaultInstance(GeneratedMessageA.class, instance);
   }

   public static GeneratedMessageA getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Codes map as follows: 1 gives Byte 1, 3 a MessageInfo, 4 a new empty message, 5 a
      // MessageBuilderGroup of 7, 6 DEFAULT_INSTANCE; 2 and any other code give null.
      int index = method - 1;
      if(index != 0) {
         if(index != 2) {
            if(index != 3) {
               if(index == 4) {
                  return new MessageBuilderGroup(7);
               } else if(index != 5) {
                  return null;
               } else {
                  return DEFAULT_INSTANCE;
               }
            } else {
               return new GeneratedMessageA();
            }
         } else {
            Object[] objects = new Object[]{"", "", "", "", ""};
            GeneratedMessageA defaultInstance = DEFAULT_INSTANCE;
            return new MessageInfo(defaultInstance, "", objects);
         }
      } else {
         return Byte.valueOf((byte)1);
      }
   }
}
