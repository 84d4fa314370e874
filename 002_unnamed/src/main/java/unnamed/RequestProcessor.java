/*
 * One-method contract: process maps a JsonObject and a dramerex.j to an Object.
 */
package unnamed;

public interface RequestProcessor {

    Object process(JsonObject jsonObject, dramerex.j continuation);
}
