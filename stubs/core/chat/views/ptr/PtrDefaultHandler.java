/*
 * Stand-in for the host's default pull-to-refresh checks: ultra-ptr's.
 */
package core.chat.views.ptr;

public abstract class PtrDefaultHandler extends in.srain.cube.views.ptr.PtrDefaultHandler {
}
