/*
 * Bundles the three parts read from a chip, fixed at construction: data group 1, the face image
 * group and the security object, any of them possibly null.
 */
package io.anyline.nfc.NFC;

public class NFCResult {

    private DataGroup1 dataGroup1;
    private DataGroup2 dataGroup2;
    private SOD sod;

    public NFCResult(DataGroup1 dataGroup1, DataGroup2 dataGroup2, SOD sod) {
        this.dataGroup1 = dataGroup1;
        this.dataGroup2 = dataGroup2;
        this.sod = sod;
    }

    public DataGroup1 getDataGroup1() {
        return dataGroup1;
    }

    public DataGroup2 getDataGroup2() {
        return dataGroup2;
    }

    public SOD getSOD() {
        return sod;
    }
}
