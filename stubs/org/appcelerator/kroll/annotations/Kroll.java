// Titanium SDK stand-in: the annotations that expose a module to JavaScript.
package org.appcelerator.kroll.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public @interface Kroll
{
	@Retention(RetentionPolicy.RUNTIME)
	@interface module { String id(); String name(); }
	@interface proxy { Class<?> creatableInModule(); }
	@interface method {}
	@interface onAppCreate {}
	@interface getProperty {}
	@interface setProperty {}
}
