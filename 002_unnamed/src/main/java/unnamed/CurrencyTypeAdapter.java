/*
 * Converts between a string and java.util.Currency for the reader and writer types: reading looks
 * the code up with Currency.getInstance, and writing emits getCurrencyCode.
 */
package unnamed;

import java.io.IOException;
import java.util.Currency;

public class CurrencyTypeAdapter extends fia {

    @Override
    public final Object 闥(qo reader) {
        String name = reader.籗();
        Currency currency;
        try {
            currency = Currency.getInstance(name);
        } catch(IllegalArgumentException e) {
            throw new CurrencyParseException(CommonUtils1.concat("Failed parsing '", name, "' as Currency; at path ")
                    .append(reader.糷()).toString(), e);
        }
        return currency;
    }

    @Override
    public final void 驂(JsonWriter2 writer, Object value) throws IOException {
        Currency currency = (Currency) value;
        writer.value(currency.getCurrencyCode());
    }
}
