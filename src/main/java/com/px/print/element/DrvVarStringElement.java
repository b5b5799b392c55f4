/*
 * Text element whose content is a format template filled from a PrintArgument. argTypes lists
 * which argument each placeholder takes. It is written after the parent's fields as a one-byte
 * count followed by the bytes. getContent(PrintArgument) hands the template, with a
 * PrintArgumentGetter over those codes, to StringFormat.
 */
package com.px.print.element;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.StringFormat;
import com.px.print.module.PrintArgument;

import java.util.Arrays;

public class DrvVarStringElement extends DrvStringElement {

    private static final String TAG = "DrvVarStringElement";

    private byte[] argTypes;

    public DrvVarStringElement() {
        this.argTypes = null;
    }

    /**
     * The parent's no-argument constructor runs first, so the font starts at 12 x 12 before
     * condition and content are set.
     */
    public DrvVarStringElement(String content, int condition, int ...argTypes) {
        super.setCondition(condition);
        super.setContent(content);
        this.setArgTypes(argTypes);
    }

    public byte[] getArgTypes() {
        return argTypes;
    }

    public void setArgTypes(byte[] argTypes) {
        this.argTypes = argTypes;
    }

    /**
     * Each int is cast to a byte, keeping only its low 8 bits, e.g. 300 becomes 44. The method is
     * final, so a subclass cannot override this call made from the constructor.
     */
    @Override
    public final void setArgTypes(int[] argTypes) {
        if (argTypes != null) {
            byte[] types = new byte[argTypes.length];
            for (int i = 0; i < argTypes.length; ++i) {
                types[i] = (byte) argTypes[i];
            }
            this.argTypes = types;
        } else {
            this.argTypes = null;
        }
    }

    @Override
    public boolean write(DataOutput output) {
        if (super.write(output)) {
            try {
                if (argTypes != null) {
                    // read takes the count as an unsigned byte, so at most 255 codes round-trip.
                    output.write(argTypes.length);
                    output.write(argTypes);
                } else {
                    output.write(0);
                }
                return true;
            } catch (Throwable e) {
            }
        }
        return false;
    }

    @Override
    public boolean read(DataInput input) {
        if (super.read(input)) {
            try {
                int len = input.readUnsignedByte();
                // A count of 0 leaves argTypes as it was.
                if (len > 0) {
                    argTypes = new byte[len];
                    input.readFully(argTypes);
                }
                return true;
            } catch (Throwable e) {
            }
        }
        return false;
    }

    /**
     * With no argTypes the template is returned unformatted; any error thrown during formatting
     * also falls back to the raw template.
     */
    public String getContent(PrintArgument arg) {
        String content = super.getContent();
        if (argTypes != null && argTypes.length > 0) {
            try {
                return StringFormat.format(content, new PrintArgumentGetter(arg, argTypes));
            } catch (Throwable e) {}
        }
        return content;
    }

    @Override
    public String toString() {
        return "DrvVarStringElement{" +
                "argTypes=" + Arrays.toString(argTypes) +
                '}';
    }

    @Override
    public int getType() {
        return 14;
    }
}
