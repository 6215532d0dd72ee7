/*
 * Empty component interface that HiltOfflineFindingAgreementFragment casts its generated component
 * to.
 */
package app.find.home;

public interface OfflineFindingAgreementComponent {
}
