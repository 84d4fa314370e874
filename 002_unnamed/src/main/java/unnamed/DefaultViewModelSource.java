package unnamed;

public interface DefaultViewModelSource {
    ath getDefaultViewModelCreationExtras();

    ViewModelProviderFactory getDefaultViewModelProviderFactory();
}
