package app.medicalhistory;

import app.order.model.TestOrder;
import app.order.result.Result;
import app.order.result.ResultStatus;

import com.syrolio.webservice.entities.DcaMedicalHistory;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApplyTorbeVan extends Lambda<Result<DcaMedicalHistory>> implements Function2<DcaMedicalHistory, List<? extends TestOrder>, Result<DcaMedicalHistory>> {
    public static final ApplyTorbeVan INSTANCE = new ApplyTorbeVan();

    public ApplyTorbeVan() {
        // 2 is the arity passed to Lambda, matching the two invoke parameters.
        super(2);
    }

    @Override
    public Result<DcaMedicalHistory> invoke(DcaMedicalHistory medicalHistory, List<? extends TestOrder> testOrders) {
        if (medicalHistory == null || testOrders == null) {
            Intrinsics.checkNotNullParameter(ResultStatus.LOADING, "status");
        }
        Intrinsics.checkNotNullExpressionValue(medicalHistory, "medicalHistory");
        // Mutates the history passed in; the same object is then returned inside the Result.
        medicalHistory.setDiagnosticTestGroupUiBindings((List<TestOrder>) testOrders);
        return new Result<>(ResultStatus.SUCCESS, medicalHistory, null, 4);
    }
}
