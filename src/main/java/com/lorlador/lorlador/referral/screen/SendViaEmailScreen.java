/*
 * Lets the user pick email recipients from device contacts or type addresses into a token field,
 * then sends them either as referral invites or as a shared provider and service, depending on
 * whether a provider id was passed in. The emailSet field holds the chosen addresses in lowercase;
 * list taps, token additions and token removals update it, and the list's check marks are read
 * from it. Contacts load only after the show-contacts button passes the permission check, and
 * typing filters them by name or email. The toolbar's Send action keeps the valid addresses,
 * enqueues a network request, and its listener returns to the UI thread to show an error or
 * success dialog, record analytics and go back.
 */
package com.lorlador.lorlador.referral.screen;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tokenautocomplete.CharacterTokenizer;
import com.tokenautocomplete.TokenCompleteTextView;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.analytics.PathwayHelper;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.network.Networking;
import com.lorlador.lorlador.databinding.ScreenSendViaEmailBinding;
import com.lorlador.lorlador.permissions.AppPermissionsHelper;
import com.lorlador.lorlador.permissions.rules.ContactsPermissionRule;
import com.lorlador.lorlador.referral.api.InviteViaEmailRequest;
import com.lorlador.lorlador.referral.api.ShareFavoriteViaEmailRequest;
import com.lorlador.lorlador.referral.data.Contact;
import com.lorlador.lorlador.referral.viewholder.ContactViewHolder;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.dialog.LorladorInfoDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.ui.widget.EmailCompletionView;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Screen consists of building of a list of contacts + custom email would be
 * added as well used for (share a deal and referral).
 */

public class SendViaEmailScreen extends AppScreen implements AdapterView.OnItemClickListener, TokenCompleteTextView.TokenListener<String> {
    private ScreenSendViaEmailBinding binding;

    /**
     * Lowercased addresses chosen so far; sendToServer sends from it and the list's check marks
     * read it, so every add, remove and lookup lowercases the address first.
     */
    Set<String> emailSet = new HashSet<>();

    /**
     * Full sorted list read from contacts by initList; it is restored to the adapter whenever the
     * search query is empty.
     */
    List<Contact> contactList = new ArrayList<>();
    /**
     * Reused buffer for each filter pass, cleared and refilled from contactList on every text
     * change.
     */
    List<Contact> filteredContactList = new ArrayList<>();
    ContactDataViewListAdapter listAdapter;

    private AppPermissionsHelper contactsPermissionHelper;

    /**
     * Get a new instance of the screen.
     */
    public static SendViaEmailScreen newInstance() {
        return new SendViaEmailScreen();
    }

    /**
     * Get a new instance of the screen for share a deal/service.
     */
    public static SendViaEmailScreen newInstance(long providerId, String providerName, long serviceId, String serviceName) {
        // Only this variant stores provider and service values; the plain newInstance leaves them
        // unset, so their getters return 0 and "".
        SendViaEmailScreen screen = newInstance();
        screen.getSafeArguments().putLong("providerId", providerId);
        screen.getSafeArguments().putString("providerName", providerName);
        screen.getSafeArguments().putLong("serviceId", serviceId);
        screen.getSafeArguments().putString("serviceName", serviceName);
        return screen;
    }

    protected long getProviderId() {
        // A default of 0 is what sendToServer treats as the referral flow.
        return getSafeArguments().getLong("providerId", 0);
    }

    protected String getProviderName() {
        return getSafeArguments().getString("providerName", "");
    }

    protected long getServiceId() {
        return getSafeArguments().getLong("serviceId", 0);
    }

    protected String getServiceName() {
        return getSafeArguments().getString("serviceName", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_send_via_email;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the Send action never appears; the
        // permission helper is built here because the show-contacts button in createView uses it.
        setHasOptionsMenu(true);
        contactsPermissionHelper = new AppPermissionsHelper(this, new ContactsPermissionRule());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_send_via_email, menu);

        MenuItem mi = menu.findItem(R.id.send);
        // Send is an action view, so its clicks come through this listener rather than through
        // onOptionsItemSelected.
        mi.getActionView().setOnClickListener(v -> {
            sendToServer();
        });
        mi.setVisible(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem mi = menu.findItem(R.id.send);
        // The cast requires the menu item's action view to be a TextView.
        TextView sendTextView = (TextView) mi.getActionView();
        sendTextView.setText(R.string.str_send);
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);
        binding = ScreenSendViaEmailBinding.bind(view);

        listAdapter = new ContactDataViewListAdapter();

        binding.searchView.allowCollapse(false);
        // Comma, semicolon, newline or space ends an address and turns it into a token, and the
        // field writes completed tokens back with a comma separator.
        binding.searchView.setTokenizer(new CharacterTokenizer(Arrays.asList(',', ';', '\n', ' '), ","));
        binding.searchView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
        binding.searchView.setTokenListener(this);

        binding.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String semi = s.toString();

                int lastViriguleIdx = semi.lastIndexOf(',');
                if (lastViriguleIdx != -1) {
                    if (lastViriguleIdx + 2 > semi.length() - 1)
                        semi = "";
                    else
                        semi = semi.substring(lastViriguleIdx + 2); // HardCoded for white-space char
                }
                semi = semi.trim();

                // An empty query shows the full contact list again instead of filtering.
                if (0 == semi.length()) {
                    if (listAdapter != null) {
                        listAdapter.updateList(contactList);
                        listAdapter.notifyDataSetChanged();
                    }
                    return;
                }

                filteredContactList.clear();
                for (Contact c : contactList) {
                    // Case-insensitive substring match on name or email; name is never null here
                    // because getEmails falls back to the address when a contact has no display
                    // name.
                    if (c.name.toUpperCase().contains(semi.toUpperCase()) || c.email.toUpperCase().contains(semi.toUpperCase())) {
                        filteredContactList.add(c);
                    }
                }

                if (listAdapter != null) {
                    listAdapter.updateList(filteredContactList);
                    listAdapter.notifyDataSetChanged();
                }
            }
        });

        LorladorAnalytics.getSharedInstance().trackScreen("Email Select Friends");
        binding.showContactsButton.setOnClickListener(v -> {
            // Once the helper calls back, the contact list is loaded and the message container is
            // hidden.
            contactsPermissionHelper.evaluate(permissionState -> {
                initList();
                binding.messageContainer.setVisibility(View.GONE);
            });
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no contacts loaded, the adapter is detached and reattached so the ListView rebinds
        // from scratch; otherwise it is attached only if missing, or just refreshed.
        if (contactList.isEmpty()) {
            binding.listView.setAdapter(null);
            binding.listView.setAdapter(listAdapter);
            binding.listView.setOnItemClickListener(this);
            return;
        }

        if (binding.listView.getAdapter() == null) {
            binding.listView.setAdapter(listAdapter);
            binding.listView.setOnItemClickListener(this);
        } else {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        super.initializeToolbar(toolbar);

        getAppActivity().setCenterTitle(requireActivity().getString(R.string.str_referral_select_friends));
        ToolbarUtil.installBackButton(toolbar, getAppActivity());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long row) {
        // A tap toggles the contact: it is added when its lowercased address is not yet selected,
        // and removed when it is.
        final Contact c = listAdapter.getItem(index);


        if (!emailSet.contains(c.email.toLowerCase())) {
            addNewContactClear(c);
        } else {
            removeContact(c);
        }
    }

    @Override
    public void onTokenAdded(String token) {
        // Only typed addresses that pass validation go into emailSet; others stay as tokens but
        // are never sent.
        if (EmailCompletionView.isEmailValid(token)) {
            addNewContact(new Contact(token));
        }
    }

    @Override
    public void onTokenRemoved(String token) {
        // Lowercased so it matches the form in which addresses were stored.
        emailSet.remove(token.toLowerCase());
    }

    @Override
    public void onTokenIgnored(String token) {

    }

    /**
     * Both lists are rebuilt from the provider, so pressing the button again reloads the contacts
     * instead of appending duplicates.
     */
    private void initList() {
        contactList.clear();
        contactList.addAll(getEmails(requireActivity().getContentResolver()));

        filteredContactList.clear();
        filteredContactList.addAll(contactList);

        listAdapter.updateList(filteredContactList);
        listAdapter.notifyDataSetChanged();
    }

    private List<Contact> getEmails(ContentResolver cr) {
        List<Contact> emails = new ArrayList<>();

        // Local to this query and separate from the field of the same name; it only drops
        // duplicate addresses among the rows read here.
        Set<String> emailSet = new HashSet<>();
        // The Email table has one row per address, so a person with two addresses yields two
        // entries, each carrying that person's display name.
        Cursor cur = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, null, null, null);
        if (cur != null) {
            int nameIndex = cur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DISPLAY_NAME);
            int emailIndex = cur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA1);
            while (cur.moveToNext()) {
                // getColumnIndex returns -1 for a missing column, in which case the value is
                // treated as null.
                String name = (nameIndex >= 0) ? cur.getString(nameIndex) : null;
                String email = (emailIndex >= 0) ? cur.getString(emailIndex) : null;

                if (null == email) {
                    continue;
                }
                email = email.toLowerCase().trim();
                if (emailSet.contains(email))
                    continue;

                emailSet.add(email);

                Contact emailData = new Contact(email);
                emailData.setName(null == name ? email : name);
                emails.add(emailData);
            }
            cur.close();
        }

        // Sorts by display name, then by address; String.compareTo is case-sensitive, so "Zoe"
        // sorts before "adam".
        Collections.sort(emails, (ed1, ed2) -> {
            int res = ed1.name.compareTo(ed2.name);
            if (0 == res)
                return ed1.email.compareTo(ed2.email);
            return res;
        });

        return emails;
    }

    private void addNewContact(Contact contact) {
        // The address is added to the set even if it is already a token; the isAlreadyAdded check
        // only stops the field from getting a duplicate token.
        emailSet.add(contact.email.toLowerCase());
        if (!isAlreadyAdded(contact))
            binding.searchView.addObjectSync(contact.email);
    }

    private void addNewContactClear(Contact contact) {
        emailSet.add(contact.email.toLowerCase());
        if (!isAlreadyAdded(contact))
            binding.searchView.addObjectSync(contact.email);
    }

    private void removeContact(Contact contact) {
        emailSet.remove(contact.email.toLowerCase());
        // Removes the address from both the set and the token field, so the tapped contact loses
        // its check mark and its token.
        binding.searchView.removeObjectSync(contact.email);
    }

    private void showDialog(String title, String msg) {
        // No dialog once the screen is detached, since there would be no activity to show it in.
        if (null == getActivity())
            return;

        LorladorAlertDialog dialog = LorladorErrorDialog.createBasicErrorMessage(title, msg);
        dialog.showSafe(getChildFragmentManager(), "SendViaEmailScreenDialog");
    }

    private boolean isAlreadyAdded(Contact data) {
        // Matches the address against the field's token objects, ignoring case.
        for (String token : binding.searchView.getObjects()) {
            if (token.equalsIgnoreCase(data.email))
                return true;
        }
        return false;
    }

    private void sendToServer() {
        // Nothing is selected, so Send does nothing and gives no feedback.
        if (0 == emailSet.size())
            return;

        List<String> emails = new ArrayList<>();

        // Contact addresses chosen from the list enter emailSet without validation, so invalid
        // ones are filtered out here; if none remain, nothing is sent.
        for (String email : emailSet) {
            if (EmailCompletionView.isEmailValid(email))
                emails.add(email);
        }

        if (0 == emails.size())
            return;

        // A provider id of 0 means no share arguments were given, so the referral request is used.
        if (0 == getProviderId()) // referral flow
            sendAsReferral(emails);
        else
            sendAsShareFavorites(emails);
    }

    private void sendAsReferral(List<String> emails) {
        showActivityIndicator();
        InviteViaEmailRequest.Listener listener = new InviteViaEmailRequest.Listener() {
            @Override
            public void onResponse(boolean success, String message) {
                // The response may arrive off the main thread and after the screen has detached,
                // so the activity is checked both before and after posting to the UI thread.
                if (null == getActivity())
                    return;

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null == getActivity())
                            return;
                        hideActivityIndicator();

                        if (!success) {
                            showDialog("Send Error", message);
                        } else {
                            PictureDrawable img = SVGUtil.drawableFromAsset(getActivity(), "LorladorStyleKit/icon_alert_check.svg");
                            LorladorInfoDialog dialog = new LorladorInfoDialog()
                                    .setIcon(img)
                                    .setTitle("Succesfully\nsent");
                            // Shown on the parent fragment manager, so the dialog is not owned by
                            // this screen, which is popped by onBackPressed right after.
                            dialog.showSafe(getParentFragmentManager(), "SendViaEmailScreenDialog");

                            // Records the referral with the current user's code, or "" when no
                            // user is signed in.
                            LorladorAnalytics.getSharedInstance().trackSharedReferralsWithPathway("email", getCode(), PathwayHelper.get(getClass()));
                            getActivity().onBackPressed();
                        }
                    }
                });
            }
        };

        InviteViaEmailRequest request = new InviteViaEmailRequest(listener);
        request.setEmails(emails);

        Networking.getInstance().enqueueRequest(request);
    }

    private void sendAsShareFavorites(List<String> emails) {
        showActivityIndicator();
        ShareFavoriteViaEmailRequest.Listener listener = new ShareFavoriteViaEmailRequest.Listener() {
            @Override
            public void onResponse(boolean success, String message) {
                if (null == getActivity())
                    return;

                getActivity().runOnUiThread(() -> {
                    if (null == getActivity())
                        return;
                    hideActivityIndicator();

                    if (!success) {
                        showDialog("Send Error", message);
                    } else {
                        PictureDrawable img = SVGUtil.drawableFromAsset(getActivity(), "LorladorStyleKit/icon_alert_check.svg");
                        // Here the screen only goes back once the dialog's listener fires, unlike
                        // the referral flow, which goes back immediately.
                        LorladorInfoDialog dialog = new LorladorInfoDialog()
                                .setIcon(img)
                                .setTitle("Succesfully\nsent")
                                .setListener(lorladorInfoDialog -> {
                                    getActivity().onBackPressed();
                                });
                        dialog.showSafe(getParentFragmentManager(), "SendViaEmailScreenDialog");
                        // Records the share with the code and the provider and service names from
                        // the arguments.
                        LorladorAnalytics.getSharedInstance().trackSharedFavoriteProviderWithPathway("email", getCode(), getProviderName(), getServiceName());
                    }
                });
            }
        };

        ShareFavoriteViaEmailRequest request = new ShareFavoriteViaEmailRequest(getProviderId(), getServiceId(), listener);
        request.setEmails(emails);

        Networking.getInstance().enqueueRequest(request);
    }

    private String getCode() {
        User u = AccountManager.getSharedInstance().getCurrentUser();
        // Falls back to "" when no user is signed in.
        return u != null ? u.getReferralCode() : "";
    }

    /**
     * Each row's check mark comes from emailSet at the moment it is bound, so the marks reflect
     * the selection only as of the last bind.
     */
    private class ContactDataViewListAdapter extends ViewHolderArrayAdapter<Contact> {

        public ContactDataViewListAdapter() {
            super(new ArrayList<>());
        }

        @Override
        public ViewHolder<Contact> getNewViewHolder(int type) {
            return new ContactViewHolder() {
                @Override
                protected boolean isChecked(Contact contact) {
                    return emailSet.contains(contact.email.toLowerCase());
                }
            };
        }
    }
}
