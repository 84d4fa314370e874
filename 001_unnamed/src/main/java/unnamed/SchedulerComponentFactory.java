/*
 * Supplies a scheduled executor to the component container from the registrar's shared holder.
 */
package unnamed;

import androidx.glance.appwidget.LayoutSize;
import androidx.glance.appwidget.SizeSelector;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerComponentFactory implements ComponentFactory {

  /**
   * Pairs a SizeSelector built from the two sizes with the given integer.
   */
  public static ValuePair createSizeSelector(LayoutSize layoutSize, LayoutSize layoutSize2, Integer num) {
    SizeSelector sizeSelector = new SizeSelector(layoutSize, layoutSize2);
    return new ValuePair<>(sizeSelector, num);
  }

  @Override
  public Object create(ComponentContainer componentContainer) {
    // The cast throws ClassCastException if the holder yields another type.
    return (ScheduledExecutorService) ExecutorsRegistrar.鬤.get();
  }
}
