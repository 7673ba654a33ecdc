/*
 * Message type holding a DetailMessage, an int value and a bitField0_ word, whose one default
 * instance is created and registered with GeneratedMessage at class load.
 */
package app.proto;

public final class GeneratedMessageB extends GeneratedMessage {
   private static final GeneratedMessageB DEFAULT_INSTANCE;
   private int bitField0_;
   private DetailMessage detail_;
   private int value_;

   static {
      GeneratedMessageB instance = new GeneratedMessageB();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage.registerDefaultInstance(GeneratedMessageB.class, instance
      );
   }

   public static GeneratedMessageB getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Code 1 returns Byte 1, 3 a MessageInfo whose object table ends with NullEncoder.ENCODER, 4
      // a new message, 5 a MessageBuilderSet of 10, 6 DEFAULT_INSTANCE; 2 and other codes return
      // null.
      int index = method - 1;
      if(index != 0) {
         if(index != 2) {
            if(index != 3) {
               if(index == 4) {
                  return new MessageBuilderSet(10);
               } else if(index != 5) {
                  return null;
               } else {
                  return DEFAULT_INSTANCE;
               }
            } else {
               return new GeneratedMessageB();
            }
         } else {
            Object[] objects = new Object[]{"", "", "", NullEncoder.ENCODER};
            GeneratedMessageB defaultInstance = DEFAULT_INSTANCE;
            return new MessageInfo(defaultInstance, "", objects);
         }
      } else {
         return Byte.valueOf((byte)1);
      }
   }
}
