// Stand-in for the host app's keep-from-obfuscation annotation.
package com.yy.mobile.util;

public @interface DontProguardClass {
}
