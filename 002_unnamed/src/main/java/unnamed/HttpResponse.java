/*
 * Holds a response's status, headers and body stream, and formats the status, the headers and any
 * upload id header into multi-line text for logs.
 */
package unnamed;

import java.io.InputStream;

public final class HttpResponse {
    public final int statusCode;

    public final MultiValueMap headers;

    public final InputStream body;

    public HttpResponse(int statusCode, MultiValueMap headers, InputStream body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }

    public final String describe() {
        // A null from joinValues means the header is absent and yields the 'No upload id.' line.
        String uploadId = this.headers.joinValues("X-GUploader-UploadID");
        StringBuilder sb = new StringBuilder();
        sb.append("\n   ");
        sb.append(this.statusCode);
        sb.append("  ");
        sb.append(this.headers);
        String uploadIdText;
        if (uploadId == null) {
            uploadIdText = "\n No upload id.";
        } else {
            StringBuilder uploadIdBuilder = new StringBuilder();
            uploadIdBuilder.append("\n Upload id: ");
            uploadIdBuilder.append(uploadId);
            uploadIdText = uploadIdBuilder.toString();
        }
        sb.append(uploadIdText);
        // For status 200 with no upload id, the text reads 'HttpResponse:', then a line with 200
        // and the headers, then ' No upload id.'.
        StringBuilder result = new StringBuilder();
        result.append("HttpResponse:");
        result.append(sb);
        return result.toString();
    }
}
