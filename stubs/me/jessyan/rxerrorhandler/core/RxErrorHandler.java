// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler): callers only pass the type around.
package me.jessyan.rxerrorhandler.core;

public class RxErrorHandler {
}
