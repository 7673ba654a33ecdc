/*
 * Component factory that builds a VisionDetector, fetching Context, ModelManager, OptionsHolder
 * and ModelId from the container and taking both executors from VisionDetector's static fields,
 * with EmptyHolder.INSTANCE and null as fixed arguments.
 */
package app.proto;

import android.content.Context;

import app.components.ComponentContainer;
import app.components.ComponentFactory;

public final class VisionComponentRegistrar implements ComponentFactory {
   public static final ComponentFactory INSTANCE = new VisionComponentRegistrar();

   @Override
   public final Object create(ComponentContainer container) {
      return new VisionDetector((Context)container.get(Context.class), (ModelManager)container.get(ModelManager.class), VisionDetector.primaryExecutor, VisionDetector.secondaryExecutor, EmptyHolder.INSTANCE, (OptionsHolder)container.get(OptionsHolder.class), (ModelId)container.get(ModelId.class), null);
   }
}
