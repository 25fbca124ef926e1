/*
 * Builds a 128-character string by walking a fixed source string in five index loops and keeping
 * the first 128 characters appended.
 */
package io.anyline2;

import thirdparty.text.StringBuilders;

/**
 * Assembles a 128-character string by picking characters of a fixed source string at fixed steps.
 */
public final class KeyStringBuilder {

    /**
     * This string must be at least 999 characters long, because the last loop reads up to index
     * 998; shorter text throws StringIndexOutOfBoundsException.
     */
    private static final String SOURCE = "EycODni9V3dwS2yUrDSR4TzTgwK0yACLC7cSIJCYqgCbgN5GJR2pNa1VTGotL7dz8wqcf1DndxIOITXrwe1H4WONLEBf4YtjXRKy7FChRykTi4NuT1ebytTgLzvQDwG4oDCQ2BeWfxua9M8g2GZuqzAXpEBseoki5wYP20eJrbugzAh371LmqRt3ay9fSBu6HBfN0dvd22nrQLib9cpg3PyN3mOdHLttd0Di6ZFVuJtxVRWzuD1n9WjQGRj7sYRK8x4jBaqZDI1jUAyecPsGR38GlO49LG46IuU2zhDz55eklvzcgYmir8PIo6J0pxaBeFBK8jWsSKQMpjvonN5brAPlLIqilCVROzOvHua1RSeMub29AnzSHApPFmoboMWOR5yAzpaYenopmKScpF7uYZZNm4OcaRaE1YGOjD4Y8lJppdZoiYaGY8TlG5JFRXsVklIxlvH5NdwnChjgtOHEO8Nsquw10f9Hc855zsM4dWiSEN5mfO2POqUhu2NTeHPbCrQc2myo69jhspMtxQ1zXufeRIVuHpRsIFpnCt3lrxOvk9scc7FBW8MXqGZxCvGQdqYFo6F8p9zjx1jcvaQtmLxsjDOQq93AmaN12RwqDx82AUtBGbD52AwmUpIDjXeZ4Q4NQqRKqGQMQ6bnOogUM3sjsP6nbu9exGcZYVNfdevfW6Z8oWPRfZM5knU1881c49IjFB6FUwiJhGFPmtTdwgSDKjSXu0Eh1hcAyRVGYBXUWEwVXpIXEdQMWcTRniBcxmRynjrVaNlIOm61sAySOKQcSReyurM7PkZpzptcUCFUHYWaEqCdofn2UUeRWmh0ley5D8XXIVdFBi1P0S1EWfm4hIkQ7Z4KGNiw00DNeDGrHNsyh5IZqZc5VJ0E5ZYsPnGY2bsujiT56rQ53I5Qjfb2dcc7dEuO6GbuvMI0xNzo1YvprqOZuCUGLOHJtYHEgNo9MO26Ly2u8ymFTrQd9jOFx0ytoq7nWtPrMVuuxsrhV4GqtEHfQs89pHQJr0062UBBKGZaEm8BgQmEtm9pPjTC7LklDIwhzAKOM7K8PBeSRKWHqp5DSmNXzXG1XaKlLyHTci0ELpk6qanPZse96Hew4cw6RuOjCEBffXOy9OoQGtrUK7VBQE7YTg6Ptb0TliN7J4eOsTEW08Lq7giovDpXgHr9jC4ifaZVzX72nJqN7XMGPWnQ68qFbADQ61EI8rQqrbKQrcIW6A1WsQwWc5Qld5iS296z7lrjUHj7ovsB0RKq4XXxC6qxux5wKnRoBDb7kK3lZAOsLpdZCZ0MP4v9sbJQQvI8eWYQiyvQNhqJ3busZeZHsVSFEu5yLhEaIteXGZqI4wQM2cJfjWRwHbVFnTeIUAQsEheTMtWqOZ6QnVmbBxCHxMvGWbnQeYX2haWmkrHXi5WiCbzjuQOZCx042mBF1k0n";

    /**
     * Each step appends exactly one character, so the output depends only on SOURCE and the loop
     * bounds. Changing an earlier loop shifts every later position.
     */
    public static String buildKey() {
        String key = "";
        // Reads indices 9, 12, and so on up to 168, which gives 54 characters.
        for (int i = 9; i < 171; i += 3) {
            key = StringBuilders.of(key).append(SOURCE.charAt(i)).toString();
        }
        // Indices 88, 96, and so on up to 168 add 11 more characters, for 65 in total.
        for (int i = 88; i < 171; i += 8) {
            key = StringBuilders.of(key).append(SOURCE.charAt(i)).toString();
        }
        // Counts down from 700 in steps of 7 while above 17, ending at 21, which gives 98
        // characters.
        for (int i = 700; i > 17; i -= 7) {
            key = StringBuilders.of(key).append(SOURCE.charAt(i)).toString();
        }
        for (int i = 255; i > 100; i -= 2) {
            key = StringBuilders.of(key).append(SOURCE.charAt(i)).toString();
        }
        for (int i = 666; i < 999; i += 8) {
            key = StringBuilders.of(key).append(SOURCE.charAt(i)).toString();
        }
        // This throws if fewer than 128 characters were appended, so any change to the loops must
        // keep at least that many.
        return key.substring(0, 128);
    }

}
