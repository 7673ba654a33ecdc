/*
 * Holds DEFAULT_FLAGS, set to zero, and looks up a logger named after this class.
 */
package app.proto;

import java.util.logging.Logger;

public abstract class LoggingConstants {
   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
      Logger.getLogger(LoggingConstants.class.getName());
   }
}
