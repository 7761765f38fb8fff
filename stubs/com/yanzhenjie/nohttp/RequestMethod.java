// Stand-in for the NoHttp library's RequestMethod.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET, POST
}
