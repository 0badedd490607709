/*
 * Wraps an AdError as a Bridge that answers two query codes. call converts its ValueSet to a
 * SparseArray and passes it to applyFunction, which ignores the arguments and the return type. get
 * and values return null, so the bridge carries no data of its own beyond the wrapped error.
 */
package unnamed;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.qq.e.comm.util.AdError;

public final class ErrorInfoBridge extends AdnAdapterBaseFunction implements Bridge {
    public final AdError adError;

    public ErrorInfoBridge(AdError adError) {
        this.adError = adError;
    }

    @Override
    public final Object applyFunction(int function, SparseArray args, Class returnType) {
        // 40005: 错误码, 40006: 错误信息
        if (function == 40005) {
            // A null error yields 0 here and an empty message below instead of null; any other
            // code yields null.
            return adError != null ? adError.getErrorCode() : 0;
        }
        if (function == 40006) {
            return adError != null ? adError.getErrorMsg() : "";
        }
        return null;
    }

    @Override
    public final Object call(int function, ValueSet values, Class returnType) {
        return applyFunction(function, AdnAdapterValueSetBuilder.converToSparseArray(values), returnType);
    }

    @Override
    public final SparseArray get() {
        return null;
    }

    @Override
    public final ValueSet values() {
        return null;
    }
}
