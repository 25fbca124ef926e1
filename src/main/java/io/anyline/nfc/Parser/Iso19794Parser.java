/*
 * Extracts an image from a raw record, decoding it once in the constructor. decodeImage skips a
 * header whose length depends on the feature point count, tries the platform bitmap decoder, and
 * falls back to JPEG 2000. getBitmap returns null if the record is too short or if both decoders
 * fail.
 */
package io.anyline.nfc.Parser;

import android.graphics.Bitmap;

import com.gemalto.jp2.JP2Decoder;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import io.anyline.nfc.Tools.Tools;

import java.util.Arrays;

public class Iso19794Parser {

    private byte[] data;
    private Tools tools;
    private Bitmap bitmap = null;

    public Iso19794Parser(byte[] Data){

        this.data = Data;

        tools = new Tools();

        decodeImage();

    }

    private void decodeImage(){

        if (data == null || data.length < 20) {
            return;
        }

        // Bytes 18 and 19 hold the feature point count, which is why the check above rejects
        // records shorter than 20 bytes.
        int featurePointsLength = tools.getIntFrom16bits(Arrays.copyOfRange(data, 18, 20));

        int startIndex = 34;

        // Each feature point takes 8 bytes, so the image starts at offset 46 plus 8 times the
        // count; with 2 points that is offset 62.
        for (int i = 0; i < featurePointsLength; i++){
            startIndex = startIndex + 8;
        }

        startIndex++;

        int number_of_image_representations_index = startIndex + 1;
        int header_block_index = number_of_image_representations_index + 2;
        int record_block_index = header_block_index + 2;
        int data_block_index = record_block_index + 1;

        int image_data_index = data_block_index + 1 + 2 + 2;
        int jp2_starting_byte_index = image_data_index;

        if (jp2_starting_byte_index < 0 || jp2_starting_byte_index >= data.length) {
            return;
        }

        byte[] image = Arrays.copyOfRange(data, jp2_starting_byte_index, data.length);

        // Try the platform decoders first, fall back to JPEG 2000
        try {
            // Decode errors are swallowed here, and a null bitmap triggers the JPEG 2000 attempt
            // below.
            bitmap = BitmapFactoryInstrumentation.decodeByteArray(image, 0, image.length);
        } catch (Exception e){
        }

        if(bitmap == null){
            try {
                JP2Decoder decoder = new JP2Decoder(image);
                bitmap = decoder.decode();
            } catch (Exception e ){
            }
        }

    }

    public Bitmap getBitmap(){
        return bitmap;
    }
}
