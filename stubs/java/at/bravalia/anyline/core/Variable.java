/*
 * Stand-in for the native core's shared Variable (a value that Map_String_Shared_ptr_Variable holds): a handle into anyline_coreJNI's table, freed once by delete or finalize
 * when this wrapper owns it.
 */
package at.bravalia.anyline.core;

public class Variable {
    private transient long nativePtr;
    protected transient boolean swigCMemOwn;

    protected Variable(long nativePtr, boolean own) {
        this.swigCMemOwn = own;
        this.nativePtr = nativePtr;
    }

    protected static long getCPtr(Variable value) {
        return (value == null) ? 0 : value.nativePtr;
    }

    public synchronized void delete() {
        if (nativePtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                anyline_coreJNI.delete_Variable(nativePtr);
            }
            nativePtr = 0;
        }
    }

    @Override
    protected void finalize() {
        delete();
    }
}
