/* Stand-in for the native core libraries libanylineCore.so and libopencv_java3_al.so: empty, so that System.loadLibrary succeeds. */
