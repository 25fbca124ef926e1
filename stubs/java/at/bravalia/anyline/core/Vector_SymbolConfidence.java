/*
 * Stand-in for the native core's vector of symbol confidences (the values of Map_Integer_Vector_SymbolConfidence): a handle into anyline_coreJNI's table, freed once by delete or finalize
 * when this wrapper owns it.
 */
package at.bravalia.anyline.core;

public class Vector_SymbolConfidence {
    private transient long nativePtr;
    protected transient boolean swigCMemOwn;

    protected Vector_SymbolConfidence(long nativePtr, boolean own) {
        this.swigCMemOwn = own;
        this.nativePtr = nativePtr;
    }

    protected static long getCPtr(Vector_SymbolConfidence value) {
        return (value == null) ? 0 : value.nativePtr;
    }

    public synchronized void delete() {
        if (nativePtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                anyline_coreJNI.delete_Vector_SymbolConfidence(nativePtr);
            }
            nativePtr = 0;
        }
    }

    @Override
    protected void finalize() {
        delete();
    }
}
