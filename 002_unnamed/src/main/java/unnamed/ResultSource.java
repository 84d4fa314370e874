package unnamed;

/** ResultSource — provides a DatabaseHelper. */
public interface ResultSource {
    DatabaseHelper getTarget();
}
