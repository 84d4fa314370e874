/*
 * Builds four kinds of loader. Each method hands a data source (a CursorFactory or a SqlQuery), a
 * RowMapper, a scale factor, a converter and a flag to LoaderBuilder.build, then wraps the result
 * in its own loader type. The scale is 1.0f except where DisplayDensity.getDensity() is used, and
 * the flag is true only for the centered loader.
 */
package unnamed;

public final class AdLoaderFactory {

    /**
     * hasAdFactory picks the scale: true uses the current display density, false keeps 1.0f.
     */
    public static ScaledLoader createScaledLoader(CursorFactory cursorFactory, RowMapper rowMapper, boolean hasAdFactory) {
        return new ScaledLoader(LoaderBuilder.build(cursorFactory, rowMapper,
                hasAdFactory ? DisplayDensity.getDensity() : 1.0f,
                ActivityStateChecker.INSTANCE, false));
    }

    public static IntegerListLoader createLoader(SqlQuery sqlQuery, RowMapper rowMapper) {
        return new IntegerListLoader(
                LoaderBuilder.build(sqlQuery, rowMapper, 1.0f, ListConverter.INSTANCE, false));
    }

    public static CenteredLoader createCenteredLoader(SqlQuery sqlQuery, RowMapper rowMapper) {
        return new CenteredLoader(
                LoaderBuilder.build(sqlQuery, rowMapper,
                        DisplayDensity.getDensity(), PointConverter.instance, true));
    }

    public static IntegerDataSourceFactory createBasicLoader(SqlQuery sqlQuery, RowMapper rowMapper) {
        return new IntegerDataSourceFactory(
                LoaderBuilder.build(sqlQuery, rowMapper, 1.0f, DataSourceConverter.INSTANCE, false));
    }
}
