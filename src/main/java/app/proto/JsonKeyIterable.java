package app.proto;

import java.util.Iterator;

import org.json.JSONObject;

public final class JsonKeyIterable implements Iterable {
   public final JSONObject json;

   public JsonKeyIterable(JSONObject json) {
      this.json = json;
   }

   @Override
   public final Iterator iterator() {
      // Reading this field makes sure VisionDetector is initialized before the keys are handed out.
      ImmutableList sharedList = VisionDetector.sharedList;
      return this.json.keys();
   }
}
