/*
 * Parses an AVC decoder configuration record into its parameter sets, NAL length field size and
 * pixel aspect ratio. The static parser a(cl) walks the record header and pulls each
 * length-prefixed unit through b(cl). It then re-reads the first sequence parameter set bit by bit
 * through dl to work out frame size, cropping and the VUI aspect ratio. The returned object holds
 * the unit list, the length field size and the ratio.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * AVC decoder configuration: parameter sets, NAL unit length field size and pixel aspect ratio.
 */
public final class ll {
    /**
     * Parameter sets in record order: every sequence parameter set first, then every picture
     * parameter set.
     */
    public final List<byte[]> a;
    /**
     * Size in bytes of the length prefix before each NAL unit; the parser admits only 1, 2 or 4.
     */
    public final int b;
    /**
     * Pixel width divided by pixel height; 1.0 when no usable aspect information is found.
     */
    public final float c;

    /**
     * An ArrayIndexOutOfBoundsException raised anywhere in parsing comes out as pd_2. The
     * IllegalStateException for a three-byte length field is not caught here and escapes
     * unchanged.
     */
    public static ll a(cl data) throws pd_2 {
        try {
            data.j(4);
            // The low two bits hold the size minus one: 0b00 gives 1, 0b01 gives 2 and 0b11 gives
            // 4.
            int nalUnitLengthFieldLength = (data.l() & 3) + 1;
            // A value of 0b10 would give 3, which is rejected.
            if (nalUnitLengthFieldLength == 3) {
                throw new IllegalStateException();
            }
            List<byte[]> initializationData = new ArrayList<>();
            // Only the low five bits carry the count of sequence parameter sets, while the picture
            // parameter set count below uses the whole value.
            int numSequenceParameterSets = data.l() & 0x1f;
            for (int i = 0; i < numSequenceParameterSets; i++) {
                initializationData.add(b(data));
            }
            int numPictureParameterSets = data.l();
            for (int i = 0; i < numPictureParameterSets; i++) {
                initializationData.add(b(data));
            }
            float pixelWidthHeightRatio = 1.0F;
            int width;
            int height;
            // Frame size and aspect ratio come from the first sequence parameter set only; any
            // later ones stay in the list without being examined.
            if (numSequenceParameterSets > 0) {
                // Read the first sequence parameter set.
                byte[] sps = initializationData.get(0);
                dl bits = new dl(sps, nalUnitLengthFieldLength, sps.length);
                bits.a(8);
                int profileIdc = bits.c(8);
                bits.a(16);
                bits.d();
                int chromaFormatIdc;
                // Only these profile values carry the chroma format and scaling-list fields; every
                // other profile falls through to a chroma format of 1.
                if (profileIdc == 100 || profileIdc == 110 || profileIdc == 122 || profileIdc == 244
                        || profileIdc == 44 || profileIdc == 83 || profileIdc == 86 || profileIdc == 118
                        || profileIdc == 128 || profileIdc == 138) {
                    chromaFormatIdc = bits.d();
                    if (chromaFormatIdc == 3) {
                        bits.b();
                    }
                    bits.d();
                    bits.d();
                    bits.a(1);
                    // Skip the scaling lists if present.
                    if (bits.b()) {
                        // Scaling lists are walked but not kept, only so the bit position ends up
                        // after them: 8 lists normally, or 12 when the chroma format is 3.
                        int scalingListCount = chromaFormatIdc != 3 ? 8 : 12;
                        for (int i = 0; i < scalingListCount; i++) {
                            if (bits.b()) {
                                // The first six lists have 16 entries and the rest have 64.
                                int size = i < 6 ? 16 : 64;
                                int nextScale = 8;
                                int lastScale = 8;
                                for (int j = 0; j < size; j++) {
                                    if (nextScale != 0) {
                                        // Each new value is the previous one plus the value from
                                        // bits.e(), wrapped into 0..255. For example, lastScale 8
                                        // and a value of -3 give (-3 + 8 + 256) % 256 = 5. Once
                                        // nextScale reaches 0, no further values are taken for the
                                        // rest of this list.
                                        nextScale = (bits.e() + lastScale + 256) % 256;
                                    }
                                    if (nextScale != 0) {
                                        lastScale = nextScale;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    chromaFormatIdc = 1;
                }
                bits.d();
                // Type 0 has one extra field and type 1 has three fields plus a cycle of
                // cycleLength entries; any other type has none.
                int picOrderCntType = bits.d();
                if (picOrderCntType == 0) {
                    bits.d();
                } else if (picOrderCntType == 1) {
                    bits.b();
                    bits.e();
                    bits.e();
                    long cycleLength = bits.d();
                    for (int i = 0; i < cycleLength; i++) {
                        bits.d();
                    }
                }
                bits.d();
                bits.a(1);
                int picWidthInMbs = bits.d() + 1;
                int picHeightInMapUnits = bits.d() + 1;
                int frameMbsOnlyFlag = bits.b() ? 1 : 0;
                // frameHeightFactor is 1 when the flag is set and 2 when it is clear, which
                // doubles the height in macroblocks.
                int frameHeightFactor = 2 - frameMbsOnlyFlag;
                int frameHeightInMbs = picHeightInMapUnits * frameHeightFactor;
                if (frameMbsOnlyFlag == 0) {
                    bits.a(1);
                }
                bits.a(1);
                // Sizes start in whole 16-pixel macroblocks: picWidthInMbs 120 and
                // frameHeightInMbs 68 give 1920 by 1088 before cropping.
                width = picWidthInMbs * 16;
                height = frameHeightInMbs * 16;
                // Apply frame cropping if present.
                if (bits.b()) {
                    int cropLeft = bits.d();
                    int cropRight = bits.d();
                    int cropTop = bits.d();
                    int cropBottom = bits.d();
                    // Crop offsets use units that depend on the chroma format. Formats 0 and 3 use
                    // 1 horizontally and formats 1 and 2 use 2. Only format 1 doubles the vertical
                    // unit on top of frameHeightFactor, so with format 1, factor 1 and cropBottom
                    // 4 the height goes from 1088 to 1088 - 4*2 = 1080.
                    int cropUnitX = 1;
                    int cropUnitY = frameHeightFactor;
                    if (chromaFormatIdc != 0) {
                        cropUnitX = chromaFormatIdc == 3 ? 1 : 2;
                        if (chromaFormatIdc == 1) {
                            cropUnitY *= 2;
                        }
                    }
                    width -= (cropLeft + cropRight) * cropUnitX;
                    height -= (cropTop + cropBottom) * cropUnitY;
                }
                // Aspect ratio from the VUI parameters, if present.
                if (bits.b() && bits.b()) {
                    int aspectRatioIdc = bits.c(8);
                    // 255 means an explicit width and height follow. A zero in either one leaves
                    // the ratio at 1.0 and avoids dividing by zero.
                    if (aspectRatioIdc == 255) {
                        int sarWidth = bits.c(16);
                        int sarHeight = bits.c(16);
                        if (sarWidth != 0 && sarHeight != 0) {
                            pixelWidthHeightRatio = (float) sarWidth / sarHeight;
                        }
                    } else if (aspectRatioIdc < 17) {
                        pixelWidthHeightRatio = al.b[aspectRatioIdc];
                    } else {
                        Log.w("NalUnitUtil", "Unexpected aspect_ratio_idc value: " + aspectRatioIdc);
                    }
                }
            } else {
                // Without a sequence parameter set, the size is set to -1 by -1 and the ratio to
                // 1.0.
                width = -1;
                height = -1;
                pixelWidthHeightRatio = 1.0F;
            }
            return new ll(initializationData, nalUnitLengthFieldLength, width, height, pixelWidthHeightRatio);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new pd_2("Error parsing AVC config", e);
        }
    }

    // Reads a length-prefixed NAL unit.
    public static byte[] b(cl data) {
        int length = data.m();
        // The position is captured before data.j(length) is called, and vk.b receives it together
        // with length and the backing array data.a.
        int position = data.g();
        data.j(length);
        return vk.b(data.a, position, length);
    }

    public ll(List<byte[]> initializationData, int nalUnitLengthFieldLength, int width, int height,
              float pixelWidthHeightRatio) {
        // The list is kept by reference, so later changes made through the caller's list show
        // through field a.
        this.a = initializationData;
        this.b = nalUnitLengthFieldLength;
        this.c = pixelWidthHeightRatio;
    }
}
