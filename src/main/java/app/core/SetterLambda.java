package app.core;

import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetterLambda extends LambdaBase implements Function2 {
    public final int mode;
    public final we0 owner;

    public SetterLambda(we0 we0Var, int i) {
        // Built with 2 as the arity, matching the two arguments h receives.
        super(2);
        this.mode = i;
        this.owner = we0Var;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                eG set = (eG) obj;
                CompositionContext it = (CompositionContext) obj2;
                // Mode 0 stores its second argument as the composition context of owner.a().
                this.owner.a().real.setCompositionContext(it);
                return Unit.INSTANCE;
            case 1:
                eG set2 = (eG) obj;
                Function2 block = (Function2) obj2;
                uG a = this.owner.a();
                set2.W(new rG(a, block, a.z));
                return Unit.INSTANCE;
            default:
                eG set3 = (eG) obj;
                we0 it2 = (we0) obj2;
                uG uGVar = set3.I;
                we0 we0Var = this.owner;
                // An existing set3.I is reused; a new uG is created and stored only on the first
                // call, so later calls share it.
                if (uGVar == null) {
                    uGVar = new uG(set3, we0Var.a);
                    set3.I = uGVar;
                }
                we0Var.b = uGVar;
                we0Var.a().e();
                uG a2 = we0Var.a();
                SubcomposeSlotReusePolicy ze0Var = a2.m;
                SubcomposeSlotReusePolicy ze0Var2 = we0Var.a;
                // f(false) and eG.R run only when m actually changes, so re-applying the same
                // value does no extra work.
                if (ze0Var != ze0Var2) {
                    a2.m = ze0Var2;
                    a2.f(false);
                    eG.R(a2.k, false, 7);
                }
                return Unit.INSTANCE;
        }
    }
}
