/*
 * MessageBuilder whose type number chooses the default message it starts from: 1 through 10 select
 * specific message classes, and any other number, including 0 or negatives, falls back to
 * DefaultMessage.
 */
package app.proto;

public final class MessageFactory extends MessageBuilder {
   public MessageFactory(int type) {
      super(defaultInstance(type));
   }

   /**
    * Must be static: it is evaluated inside super(...), where instance methods cannot be called.
    */
   private static MessageLite defaultInstance(int type) {
      switch (type) {
         case 1:
            return LargeMessage.getDefaultInstance();
         case 2:
            return ScoreMessage.getDefaultInstance();
         case 3:
            return LabelMessage.getDefaultInstance();
         case 4:
            return VersionMessage.getDefaultInstance();
         case 5:
            return ImageMessage.getDefaultInstance();
         case 6:
            return ModelMessage.getDefaultInstance();
         case 7:
            return StatusMessage.getDefaultInstance();
         case 8:
            return ResultMessage.getDefaultInstance();
         case 9:
            return ScoreRecord.getDefaultInstance();
         case 10:
            return SessionMessage.getDefaultInstance();
         default:
            return DefaultMessage.getDefaultInstance();
      }
   }
}
