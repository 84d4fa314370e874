/*
 * Kotlin Function0 whose invoke result is chosen by a level byte fixed at construction: codes 0 to
 * 3 return required views from the configuration window by resource id, 4 its default ViewModel
 * provider factory, 5 its ViewModelStore, and any other code its default creation extras.
 */
package unnamed;

import com.lorsaza.gphone.acc.widget.group.WidgetGroupConfWnd;
import kotlin.jvm.functions.Function0;

public final class WidgetGroupViewSupplier implements Function0 {
  public WidgetGroupViewSupplier(final WidgetGroupConfWnd conf, byte level) {
    this.level = level;
    this.conf = conf;
  }

  @Override
  public final Object invoke() {
    byte extend = level;
    final WidgetGroupConfWnd conf = this.conf;
    switch (extend) {
    case 0:
      return conf.requireView(2131297262);
    case 1:
      return conf.requireView(2131296422);
    case 2:
      return conf.requireView(2131297297);
    case 3:
      return conf.requireView(2131297817);
    case 4:
      return conf.getDefaultViewModelProviderFactory();
    case 5:
      return conf.getViewModelStore();
    default:
      return conf.getDefaultViewModelCreationExtras();
    }
  }

  public final WidgetGroupConfWnd conf;

  public final byte level;
}
