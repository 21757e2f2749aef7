/*
 * Holds the tooth outlines together with tint, brightness, compare and template values, with value
 * equality, hashing and a readable string. The mask constructor and the static copy read bit
 * flags: in the constructor bits 2, 4, 8 and 16 reset tint, brightness, compare and template to
 * zero, while in copy bits 1 to 16 keep the source's toothList, tint, brightness, compare and
 * template instead of the passed argument.
 */
package app.editor.support;

import java.util.List;

import util.HashUtil;
import kotlin.jvm.internal.Intrinsics;

public final class TeethState {

    public final List<ToothShape> toothList;

    public float compare;

    public float brightness;

    public float tint;

    public int template;

    /**
     * Bit 1 is not read here, so toothList always comes from the argument. Example: mask 6 with
     * tint 0.5 and brightness 0.8 stores 0 for both.
     */
    public TeethState(List toothList, float tint, float brightness, float compare, int template, int mask) {
        tint = (mask & 2) != 0 ? 0.0f : tint;
        brightness = (mask & 4) != 0 ? 0.0f : brightness;
        compare = (mask & 8) != 0 ? 0.0f : compare;
        template = (mask & 16) != 0 ? 0 : template;

        this.toothList = toothList;
        this.tint = tint;
        this.brightness = brightness;
        this.compare = compare;
        this.template = template;
    }

    /**
     * Example: copy(state, newList, 0, 0, 0, 0, 30) keeps tint, brightness, compare and template
     * from state (30 = 2+4+8+16) and replaces only the list, as TransformUiObserver does.
     */
    public static TeethState copy(TeethState teethState, List toothList, float tint, float brightness, float compare, int template, int mask) {
        if ((mask & 1) != 0) {
            toothList = teethState.toothList;
        }
        if ((mask & 2) != 0) {
            tint = teethState.tint;
        }
        if ((mask & 4) != 0) {
            brightness = teethState.brightness;
        }
        if ((mask & 8) != 0) {
            compare = teethState.compare;
        }
        if ((mask & 16) != 0) {
            template = teethState.template;
        }

        // The check runs after the mask is applied, so a null list argument passes when bit 1
        // supplies the source's list.
        Intrinsics.checkNotNullParameter(toothList, "toothList");
        return new TeethState(toothList, tint, brightness, compare, template);

    }

    public TeethState(List<ToothShape> toothList, float tint, float brightness, float compare, int template) {
        this.toothList = toothList;
        this.tint = tint;
        this.brightness = brightness;
        this.compare = compare;
        this.template = template;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeethState)) {
            return false;
        }
        TeethState teethState = (TeethState) obj;
        if (!Intrinsics.areEqual(this.toothList, teethState.toothList)) {
            return false;
        }
        if (this.tint != teethState.tint) {
            return false;
        }
        if (this.brightness != teethState.brightness) {
            return false;
        }
        return this.compare == teethState.compare && this.template == teethState.template;
    }

    @Override
    public int hashCode() {
        // The list's hash is multiplied by 31, then tint, brightness and compare are folded in
        // that order through HashUtil.combineFloat, and template is added last.
        int hash = HashUtil.combineFloat(this.compare, HashUtil.combineFloat(this.brightness, HashUtil.combineFloat(this.tint, this.toothList.hashCode() * 31, 31), 31), 31) + this.template;
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Teeth(toothList=");
        builder.append(this.toothList);
        builder.append(", tint=");
        builder.append(this.tint);
        builder.append(", brightness=");
        builder.append(this.brightness);
        builder.append(", compare=");
        builder.append(this.compare);
        builder.append(", template=");
        builder.append(this.template);
        builder.append(')');
        return builder.toString();
    }
}
