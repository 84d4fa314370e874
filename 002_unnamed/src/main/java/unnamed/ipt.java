package unnamed;

public interface ipt {
    cii getViewModelStore();
}
