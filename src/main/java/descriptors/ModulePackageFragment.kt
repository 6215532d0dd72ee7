/*
 * Describes a package fragment that belongs to a module: m_4 yields the module, visitors are
 * routed to their e method, and toString returns text built once in the constructor from the
 * FqName and the module.
 */
package descriptors

import declarations.DeclarationDescriptorVisitor
import declarations.ModuleDescriptor
import declarations.PackageFragmentDescriptor
import declarations.SourceElement
import names.FqName

abstract class ModulePackageFragment : NonRootDeclarationDescriptor, PackageFragmentDescriptor {
    /**
     * Throws ClassCastException if super.m_4() is not a ModuleDescriptor.
     */
    final override fun m_4(): ModuleDescriptor {
        return super.m_4() as ModuleDescriptor
    }

    final override fun <R : Any?, D : Any?> a0(visitor: DeclarationDescriptorVisitor<R, D>, data: D?): R {
        return visitor.e(this, data)
    }

    override fun c(): SourceElement {
        return SourceElement.o
    }

    constructor(module: ModuleDescriptor, fqName: FqName) : super(module, Lc.g_2.a, fqName.g(), SourceElement.o) {
        this.fqName = fqName
        // For fqName a.b this reads "package a.b of " followed by the module's toString.
        this.description = "package $fqName of $module"
    }

    @JvmField
    val fqName: FqName

    @JvmField
    val description: String

    override fun toString(): String {
        return this.description
    }
}
