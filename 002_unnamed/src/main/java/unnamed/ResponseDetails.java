/*
 * Holds a response code, a debug message and an error code, and prints the code by its
 * ResponseCode name; newBuilder hands out a ResponseBuilder preset to code 0 and an empty message.
 */
package unnamed;

public final class ResponseDetails {
    public int responseCode;
    public String debugMessage;
    public int errorCode;

    public static ResponseBuilder newBuilder() {
        ResponseBuilder builder = new ResponseBuilder();
        builder.responseCode = 0;
        builder.debugMessage = "";
        return builder;
    }

    @Override
    public final String toString() {
        int code = this.responseCode;
        int unusedMarker = ResponseCodeLookup.marker;
        LookupMap codes = ResponseCode.byCode;
        Integer key = code;
        // Codes missing from ResponseCode.byCode print as RESPONSE_CODE_UNSPECIFIED instead of
        // null.
        return Strings.concat("Response Code: ",
                (!codes.containsKey(key) ? ResponseCode.RESPONSE_CODE_UNSPECIFIED : (ResponseCode) codes.get(key)).toString(),
                ", Debug Message: ", this.debugMessage);
    }
}
