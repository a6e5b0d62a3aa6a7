/*
 * Base callback whose constructor reads the type argument a subclass gives it, so Gson can turn a
 * response into that type; onSuccess and onFailure throw a NullPointerException unless overridden.
 */
package app.network.request;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ResponseCallback<T> {

	//==============================================================================================
	// Constructor
	
	public ResponseCallback() {
		// A subclass such as new ResponseCallback<Foo>() {} yields a ParameterizedType, while a
		// direct or raw instance yields a Class and is rejected.
		Type superType = getClass().getGenericSuperclass();
		if (superType instanceof Class) {
			throw new RuntimeException("Missing type parameter.");
		}
		ParameterizedType parameterizedType = (ParameterizedType) superType; 
		Type[] typeArguments = parameterizedType.getActualTypeArguments();
		
		responseType = $Gson$Types.canonicalize(typeArguments[0]);
	}
	
	//==============================================================================================
	// Methods
	
	public void onSuccess(T data) {
		// Subclasses override this.
		throw null;
	}
	
	public void onFailure(Throwable error, String content) {
		// Subclasses override this.
		throw null;
	}
	
	//==============================================================================================
	// Fields
	
	/** 응답에 해당하는 객체의 {@link Type} */
	public final Type responseType;
	
}
