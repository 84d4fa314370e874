/*
 * Models an ad error as a code, a message and an optional response info, and renders it as JSON
 * text. Equality and hashing cover all three fields. toString builds a new JsonMapper on every
 * call. It registers a type adapter factory for Android bundles and a single-type factory that
 * uses ErrorCodeAdapter for ErrorCode, then serializes this object. The JsonName annotations on
 * the fields give the keys written.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory;

import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public final class ApiErrorResponse extends BaseError {
   @JsonName("Code")
   private final ErrorCode code;
   @JsonName("Message")
   private final String message;
   @JsonName("Response Info")
   private final AdResponseInfo responseInfo;

   public ApiErrorResponse(ErrorCode code, String message, AdResponseInfo responseInfo) {
      this.code = code;
      this.message = message;
      this.responseInfo = responseInfo;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof ApiErrorResponse)) {
         return false;
      }
      ApiErrorResponse other = (ApiErrorResponse) o;
      // The codes are compared by reference, so two errors are equal only if they hold the same
      // ErrorCode instance.
      if (code != other.code) {
         return false;
      }
      if (!AppUtils4.equalsNullable(message, other.message)) {
         return false;
      }
      if (!AppUtils4.equalsNullable(responseInfo, other.responseInfo)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // code must be non-null here, or hashCode throws a NullPointerException. A null responseInfo
      // adds 0 to the result.
      int result = HashUtils.combine(code.hashCode() * 31, message);
      AdResponseInfo info = responseInfo;
      return result + (info == null ? 0 : info.hashCode());
   }

   // Serializes this error as JSON, with a dedicated adapter for the code.
   @Override
   public final String toString() {
      FieldExcluder excluder = FieldExcluder.DEFAULT;
      HashMap instanceCreators = new HashMap<>();
      ArrayList factories = new ArrayList<>();
      ArrayList hierarchyFactories = new ArrayList<>();
      NamingPolicy defaultNaming = JsonMapper.DEFAULT_NAMING;
      int dateStyle = JsonMapper.DEFAULT_DATE_STYLE;
      int timeStyle = JsonMapper.DEFAULT_TIME_STYLE;
      ArrayDeque filters = new ArrayDeque<>();
      factories.add(new AndroidBundleTypeAdapterFactory());
      ErrorCodeAdapter codeAdapter = new ErrorCodeAdapter();
      TypeRef typeRef = new TypeRef<>(ErrorCode.class);
      Type type = typeRef.type;
      Class rawType = typeRef.rawType;
      // The last argument is true when the resolved type equals its raw class.
      factories.add(new SingleTypeFactory(codeAdapter, typeRef, type == rawType));
      NamingPolicy naming = NamingPolicy.IDENTITY_POLICY;
      Objects.requireNonNull(naming);
      int size = factories.size();
      // The capacity leaves room for three entries beyond the user and hierarchy factories.
      int capacity = hierarchyFactories.size() + size + 3;
      ArrayList allFactories = new ArrayList<>(capacity);
      allFactories.addAll(factories);
      // After reversing, the later-registered ErrorCode factory comes before the Bundle factory.
      // The hierarchy factories are appended after both.
      Collections.reverse(allFactories);
      ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
      Collections.reverse(reversedHierarchy);
      allFactories.addAll(reversedHierarchy);
      boolean sqlSupported = SqlSupport.SUPPORTED;
      HashMap creators = new HashMap<>(instanceCreators);
      new ArrayList<>(factories);
      new ArrayList<>(hierarchyFactories);
      ArrayList filterList = new ArrayList<>(filters);
      // The mapper uses the identity naming policy and the reversed factory list built above.
      return new JsonMapper(excluder, 1, creators, true, naming, allFactories, dateStyle, timeStyle, filterList).toJson(this);
   }

   public final ErrorCode getCode() {
      return code;
   }
}
