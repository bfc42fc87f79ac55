/*
 * Stand-in for the bank's edrapi messaging server: the messaging badge counts the customer's unread messages, in the
 * stand-in server's state.
 */
package bankserver;

import bankserver.Bank.Customer;

import static bankserver.BankServer.obj;

final class BudgetApi implements BankServer.Family {

    @Override
    public void register(BankServer s) {
        s.route("GET", "/edrapi/v3/oauth/messagerie/dossiers/{nomDossier}", c -> {
            Customer customer = c.customer();
            return obj("dossier", obj("nom", c.var("nomDossier"), "nombreMessageNonLus", customer.unreadMessages,
                    "nombreMessageTotal", customer.unreadMessages + 3));
        });
    }
}
