package unnamed;

public interface FailureCallback {
    void onFailure(AdErrorInfo adErrorInfo);
}
