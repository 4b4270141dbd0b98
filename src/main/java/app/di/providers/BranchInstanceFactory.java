package app.di.providers;

import java.util.Objects;

public final class BranchInstanceFactory implements z.a.a {
    public final BranchModule branchModule;

    public BranchInstanceFactory(BranchModule branchModule) {
        this.branchModule = branchModule;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if built with a null module; the module is otherwise unused
        // here.
        Objects.requireNonNull(branchModule);
        y.a.b.d branch = y.a.b.d.f();
        a0.m.c.h.d(branch, "Branch.getInstance()");
        return branch;
    }
}
