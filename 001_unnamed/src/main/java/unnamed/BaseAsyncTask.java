package unnamed;

/**
 * Adds no members and only fixes a shared base type over AsyncTask2.
 */
public abstract class BaseAsyncTask<Params, Progress, Result>
extends AsyncTask2<Params, Progress, Result> {
}
