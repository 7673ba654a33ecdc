/*
 * Message schema holder that keeps the default instance, an info string and its object table, and
 * decodes a flags number from the leading chars of the string. A first char below 0xD800 is the
 * flags value itself; longer encodings go through the loop further down.
 */
package app.proto;

import app.data.MessageLite;

public final class MessageInfo implements MessageInfoBase {
   public final MessageLite defaultInstance;
   public final String info;
   public final Object[] objects;
   public final int flags;

   public MessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
      this.defaultInstance = defaultInstance;
      this.info = info;
      this.objects = objects;
      int index = 1;
      char first;
      parsed: {
         // An out-of-range read is retried on fresh copies of the string; if those fail too, an
         // IllegalStateException reports the copy and the original char count.
         try {
            first = info.charAt(0);
         } catch (StringIndexOutOfBoundsException e) {
            char[] chars = info.toCharArray();
            String copy = new String(chars);
            try {
               first = copy.charAt(0);
               info = copy;
            } catch (StringIndexOutOfBoundsException e1) {
               IndexOutOfBoundsException failure;
               retry: {
                  try {
                     char[] copiedChars = new char[copy.length()];
                     copy.getChars(0, copy.length(), copiedChars, 0);
                     copy = new String(copiedChars);
                  } catch (StringIndexOutOfBoundsException | ArrayIndexOutOfBoundsException e2) {
                     failure = e2;
                     break retry;
                  }

                  try {
                     first = copy.charAt(0);
                     info = copy;
                     break parsed;
                  } catch (StringIndexOutOfBoundsException | ArrayIndexOutOfBoundsException e2) {
                     failure = e2;
                  }
               }

               throw new IllegalStateException(String.format("Failed parsing '%s' with charArray.length of %d", copy,
                       Integer.valueOf(chars.length)), failure);
            }
         }
      }

      if(first < '\ud800') {
         this.flags = first;
         return;
      }

      // Characters at or above 0xD800 carry 13 bits each of a variable-length value.
      int value = first & 8191;
      int shift = 13;
      char next;
      while(true) {
         int nextIndex = index + 1;
         next = info.charAt(index);
         if(next < '\ud800') {
            break;
         }

         value |= (next & 8191) << shift;
         shift += 13;
         index = nextIndex;
      }

      // The last char below 0xD800 supplies the top bits, e.g. chars 0xE005 then 0x0002 give value
      // 5, shift 13 and flags 2 << 13 | 5 = 16389.
      this.flags = next << shift | value;
   }
}
