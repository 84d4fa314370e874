package unnamed;

import java.io.InputStream;

public final class HttpResponseInfo {

  public final int statusCode;
  public final StringListMap headers;
  public final InputStream content;

  public HttpResponseInfo(int statusCode, StringListMap headers, InputStream content) {
    this.statusCode = statusCode;
    this.headers = headers;
    this.content = content;
  }

  public final String describe() {
    String header = headers.getJoinedValues("X-GUploader-UploadID");
    String uploadId;
    if (header == null) {
      uploadId = "\n No upload id.";
    } else {
      uploadId = "\n Upload id: " + header;
    }
    return "HttpResponse:\n"
        + "   "
        + statusCode
        + "  "
        + headers
        + uploadId;
  }
}
