/*
 * Shows one device's inventory record as a scrolling list: a contact card first, then titled
 * sections of label and value rows. buildVisibleFields decides which items appear and in what
 * order, and fieldValue supplies the text for each one. getItemCount, getItemViewType and
 * bindDetailRow each rebuild that list from details, so all three agree as long as details holds
 * the same values between calls. View type 0 pairs the contact header layout with
 * DeviceViewHolder, and every other item uses fragment_detail with DetailViewHolder. Taps on the
 * contact card's buttons go to the optional DetailActionListener, carrying the phone, email or
 * coordinates taken from details.
 */
package com.synovan.synovan.fragments.inventory;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synovan.synovan.R;
import com.synovan.synovan.models.InventoryDetails;
import com.synovan.synovan.utils.DimenUtils;
import com.amulyakhare.textdrawable.TextDrawable;
import com.synovan.synovan.widget.DeviceViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InventoryDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read again on every call to fieldValue and bindContactHeader, so rows show the values it
     * holds at bind time.
     */
    private final InventoryDetails details;
    /**
     * May be null; every click handler checks it before calling, so with a null listener the
     * buttons do nothing.
     */
    private final DetailActionListener listener;
    
    /**
     * Maps one item to its display text by comparing it by reference against each known field
     * constant in turn. An item that matches none falls through to null, and buildVisibleFields
     * reads null as "hide this row".
     */
    private final String fieldValue(InventoryItem field) {
        // The pattern has no year and uses the default locale and time zone, so a time of 14:07 on
        // 5 March prints as "05/03 14:07".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM HH:mm");
        if (field == ComputerInfoField.COMPUTER_NAME) {
            return details.getComputerName();
        }
        if (field == ComputerInfoField.MAKE) {
            return details.getMake();
        }
        if (field == ComputerInfoField.MODEL) {
            return details.getModel();
        }
        if (field == ComputerInfoField.DOMAIN) {
            return details.getDomain();
        }
        if (field == ComputerInfoField.COMPUTER_TYPE) {
            return details.getComputerType();
        }
        if (field == ComputerInfoField.PLATFORM) {
            return details.getPlatform();
        }
        if (field == ComputerInfoField.ORG_UNIT) {
            return details.getOrgUnit();
        }
        if (field == ComputerInfoField.INVENTORY_TIME) {
            // Date fields are null-checked first, so a missing date hides the row instead of being
            // passed to format.
            return details.getInventoryTime() == null ? null : simpleDateFormat.format(details.getInventoryTime());
        }
        if (field == ComputerInfoField.SERVICE_TAG) {
            return details.getServiceTag();
        }
        if (field == ComputerInfoField.TEAMVIEWER_ID) {
            return details.getTeamviewerId();
        }
        if (field == UserInfoField.USER_ACCOUNT) {
            return details.getUserAccount();
        }
        if (field == UserInfoField.USER_EMAIL) {
            return details.getUserEmail();
        }
        if (field == UserInfoField.USER_FULL_NAME) {
            return details.getUserFullName();
        }
        if (field == UserInfoField.USER_ORG_UNIT) {
            return details.getUserOrgUnit();
        }
        if (field == UserInfoField.USER_PHONE) {
            return details.getUserPhone();
        }
        if (field == OsField.INSTALL_DATE) {
            return details.getInstallDate() == null ? null : simpleDateFormat.format(details.getInstallDate());
        }
        if (field == OsField.OS_BITS) {
            return details.getOsBits();
        }
        if (field == OsField.OS_BUILD) {
            return details.getOsBuild();
        }
        if (field == OsField.OS_NAME) {
            return details.getOsName();
        }
        if (field == OsField.OS_RELEASE) {
            return details.getOsRelease();
        }
        if (field == OsField.OS_SERVICE_PACK) {
            return details.getOsServicePack();
        }
        if (field == OsField.OS_TYPE) {
            return details.getOsType();
        }
        if (field == ClientInfoField.CLIENT_INSTALL_DATE) {
            return details.getClientInstallDate() == null ? null : simpleDateFormat.format(details.getClientInstallDate());
        }
        if (field == ClientInfoField.CLIENT_VERSION) {
            return details.getClientVersion();
        }
        if (field == LocationField.CITY) {
            return details.getCity();
        }
        if (field == LocationField.COUNTRY) {
            return details.getCountry();
        }
        if (field == LocationField.REGION) {
            return details.getRegion();
        }
        if (field == HardwareField.CPU) {
            return details.getCpu();
        }
        if (field == HardwareField.CPU_CORES) {
            // Counts are boxed numbers turned into plain digits; for example, 8 cores gives "8". A
            // null count stays null, so the row is hidden.
            return details.getCpuCores() == null ? null : String.valueOf(details.getCpuCores().intValue());
        }
        if (field == HardwareField.CPU_SPEED) {
            return details.getCpuSpeed();
        }
        if (field == HardwareField.DISK_FREE) {
            return details.getDiskFree();
        }
        if (field == HardwareField.DISK_SIZE) {
            return details.getDiskSize();
        }
        if (field == HardwareField.DISK_STATUS) {
            return details.getDiskStatus();
        }
        if (field == HardwareField.MEMORY) {
            return details.getMemory();
        }
        if (field == MonitorField.NO_MONITORS) {
            return details.getNoMonitors() == null ? null : String.valueOf(details.getNoMonitors().intValue());
        }
        if (field == MonitorField.RESOLUTION) {
            return details.getResolution();
        }
        if (field == NetworkField.HOST_NAME) {
            return details.getHostName();
        }
        if (field == NetworkField.MAC_ADDRESS) {
            return details.getMacAddress();
        }
        if (field == NetworkField.NIC_SPEED) {
            return details.getNicSpeed();
        }
        if (field == NetworkField.PRIVATE_IP) {
            return details.getPrivateIP();
        }
        if (field == NetworkField.PUBLIC_IP) {
            return details.getPublicIP();
        }
        return null;
    }
    
    /**
     * Builds the ordered list of items to show: the contact header, then each section's header
     * followed by all of its fields, in the fixed order computer, user, OS, client, location,
     * hardware, monitor, network. The final pass keeps an item if it has a value or is a header.
     * Fields with null values therefore disappear, but their section header still shows even when
     * the whole section is empty. Location is the one section left out entirely when none of its
     * fields has a value.
     */
    private final List<InventoryItem> buildVisibleFields() {
        ArrayList<InventoryItem> fields = new ArrayList<>();
        fields.add(ContactField.CONTACT_HEADER);
        fields.add(ComputerInfoField.getSectionHeader());
        kotlin.collections.CollectionsKt.addAll(fields, ComputerInfoField.values());
        fields.add(UserInfoField.getSectionHeader());
        kotlin.collections.CollectionsKt.addAll(fields, UserInfoField.values());
        fields.add(OsField.getSectionHeader());
        kotlin.collections.CollectionsKt.addAll(fields, OsField.values());
        fields.add(ClientInfoField.getSectionHeader());
        kotlin.collections.CollectionsKt.addAll(fields, ClientInfoField.values());
        // The location section is only added when at least one of its fields has a value
        LocationField[] locationFields = LocationField.values();
        boolean hasLocation = false;
        for (int index = 0; index < locationFields.length; index++) {
            if (this.fieldValue(locationFields[index]) != null) {
                hasLocation = true;
                break;
            }
        }
        if (hasLocation) {
            fields.add(LocationField.getSectionHeader());
            kotlin.collections.CollectionsKt.addAll(fields, LocationField.values());
        }
        fields.add(HardwareField.getSectionHeader());
        kotlin.collections.CollectionsKt.addAll(fields, HardwareField.values());
        fields.add(MonitorField.getSectionHeader());
        kotlin.collections.CollectionsKt.addAll(fields, MonitorField.values());
        fields.add(NetworkField.getSectionHeader());
        kotlin.collections.CollectionsKt.addAll(fields, NetworkField.values());
        List<InventoryItem> visibleFields = new ArrayList<>();
        Iterator<InventoryItem> iterator = fields.iterator();
        while (iterator.hasNext()) {
            InventoryItem field = iterator.next();
            // Order is kept: each visible item stays in the position it had in fields, and a null
            // field just closes the gap.
            if (this.fieldValue(field) != null || field.isHeader()) {
                visibleFields.add(field);
            }
        }
        return visibleFields;
    }
    
    /**
     * Fills the contact card with a round avatar of initials, the user's full name and the
     * computer name. It also sets four action buttons, each shown only when its data exists, with
     * click handlers that forward that data to the listener.
     */
    private final void bindContactHeader(DeviceViewHolder holder) {
        Context context = holder.getView().getContext();
        String fullName = this.details.getUserFullName();
        // For "Ann Lee" the initials are "A" + "L". A name with no space, such as "Ann", gives
        // "AA", because substringAfter returns the whole string when the space is missing. A null
        // name gives an empty string.
        String lastNameSource = this.details.getUserFullName();
        // Avatar initials: first letter of the full name and first letter after its last space
        String initials = new StringBuilder()
                .append(kotlin.text.StringsKt.take(fullName == null ? "" : fullName, 1))
                .append(kotlin.text.StringsKt.take(kotlin.text.StringsKt.substringAfter(lastNameSource != null ? lastNameSource : "", " ", lastNameSource != null ? lastNameSource : ""), 1))
                .toString();
        int avatarColor = androidx.core.content.ContextCompat.getColor(context, R.color.colorAvatarGray);
        TextDrawable.IConfigBuilder avatarConfig = TextDrawable.builder().beginConfig();
        avatarConfig.textColor(Color.BLACK);
        avatarConfig.fontSize(DimenUtils.dpToPx(30));
        avatarConfig.bold();
        avatarConfig.toUpperCase();
        // toUpperCase makes the drawn initials capitals whatever the case of the name; they sit on
        // the grey circle at 30dp text size.
        TextDrawable avatar = avatarConfig.endConfig().buildRound(initials, avatarColor);
        holder.getImageView().setImageDrawable(avatar);
        holder.getNameView().setText(this.details.getUserFullName());
        holder.getComputerNameView().setText(this.details.getComputerName());
        Button callButton = holder.getCallButton();
        String userPhone = this.details.getUserPhone();
        // Call and message both depend on the same phone value, so they appear and disappear
        // together. Blank strings count as missing.
        callButton.setVisibility(userPhone == null || kotlin.text.StringsKt.isBlank(userPhone) ? View.GONE : View.VISIBLE);
        Button messageButton = holder.getMessageButton();
        String messagePhone = this.details.getUserPhone();
        messageButton.setVisibility(messagePhone == null || kotlin.text.StringsKt.isBlank(messagePhone) ? View.GONE : View.VISIBLE);
        Button mailButton = holder.getMailButton();
        String userEmail = this.details.getUserEmail();
        mailButton.setVisibility(userEmail == null || kotlin.text.StringsKt.isBlank(userEmail) ? View.GONE : View.VISIBLE);
        Button locationButton = holder.getLocationButton();
        // Starts visible and is hidden unless both latitude and longitude are non-null and not
        // blank; if either is missing, the button goes.
        int locationVisibility = View.VISIBLE;
        String latitude = this.details.getLatitude();
        if (latitude != null && !kotlin.text.StringsKt.isBlank(latitude)) {
            String longitude = this.details.getLongitude();
            if (longitude == null || kotlin.text.StringsKt.isBlank(longitude)) {
                locationVisibility = View.GONE;
            }
        } else {
            locationVisibility = View.GONE;
        }
        locationButton.setVisibility(locationVisibility);
        // Each handler reads details at tap time rather than keeping the values seen during this
        // bind.
        holder.getCallButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DetailActionListener actionListener = listener;
                if (actionListener != null) {
                    actionListener.onCallClick(details.getUserPhone());
                }
            }
        });
        holder.getMessageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DetailActionListener actionListener = listener;
                if (actionListener != null) {
                    actionListener.onMessageClick(details.getUserPhone());
                }
            }
        });
        holder.getMailButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DetailActionListener actionListener = listener;
                if (actionListener != null) {
                    actionListener.onEmailClick(details.getUserEmail());
                }
            }
        });
        holder.getLocationButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Coordinates are passed on only when both are non-null. Blank values do not reach
                // this point, because the button is hidden for them.
                if (details.getLatitude() != null && details.getLongitude() != null) {
                    DetailActionListener actionListener = listener;
                    if (actionListener != null) {
                        actionListener.onLocationClick(details.getLatitude(), details.getLongitude());
                    }
                }
            }
        });
    }
    
    /**
     * Binds a label and value row or a section header. The item is looked up by adapter position
     * in a freshly built list and stored as the row view's tag.
     */
    private final void bindDetailRow(DetailViewHolder holder, int position) {
        InventoryItem field = this.buildVisibleFields().get(position);
        Context context = holder.getRootView().getContext();
        holder.getRootView().setTag(field);
        holder.getTitleView().setText(field.getTitle());
        holder.getValueView().setText(this.fieldValue(field));
        // Both branches set every style property because row views are recycled. A view that last
        // showed a header must have its background, colour, alignment and value visibility reset
        // before it shows a field, and the reverse.
        if (field.isHeader()) {
            // Resource id 0 removes any background.
            holder.getRootView().setBackgroundResource(0);
            holder.getTitleView().setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorApproved));
            holder.getTitleView().setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            holder.getValueView().setVisibility(View.GONE);
        } else {
            holder.getRootView().setBackgroundResource(R.drawable.list_background);
            holder.getTitleView().setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorWhite));
            holder.getTitleView().setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            holder.getValueView().setVisibility(View.VISIBLE);
        }

    }
    
    @Override
    public int getItemCount() {
        // Rebuilds the list to count it, so the count shrinks when fields are null or the location
        // section is dropped.
        return this.buildVisibleFields().size();
    }
    
    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the contact card, found by reference comparison with CONTACT_HEADER; every
        // other item is type 1.
        return this.buildVisibleFields().get(position) == ContactField.CONTACT_HEADER ? 0 : 1;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type decides which holder class onCreateViewHolder created, which is what makes
        // these casts hold.
        if (holder.getItemViewType() != 0) {
            this.bindDetailRow((DetailViewHolder) holder, position);
        } else {
            this.bindContactHeader((DeviceViewHolder) holder);
        }

    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must stay in step with getItemViewType: type 0 gets the contact card layout, and every
        // other type gets the detail row layout.
        if (viewType != 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_detail, parent, false);
            return new DetailViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_contact_header, parent, false);
            return new DeviceViewHolder(view);
        }
    }
    
    public InventoryDetailAdapter(InventoryDetails inventoryDetails, DetailActionListener listener) {
        super();
        this.details = inventoryDetails;
        this.listener = listener;
    }

    /**
     * Receives the raw strings from details when a contact button is tapped.
     */
    public interface DetailActionListener {
        void onCallClick(String phone);

        void onEmailClick(String email);

        void onLocationClick(String latitude, String longitude);

        void onMessageClick(String phone);
    }

    /**
     * Holds the row view and its title and value text views, looked up once by id so binding does
     * not search the view tree again.
     */
    public final class DetailViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final TextView titleView;
        private final TextView valueView;

        public final View getRootView() {
            return this.rootView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final TextView getValueView() {
            return this.valueView;
        }

        @Override
        public String toString() {
            // Appends the current title, in quotes, to the default description.
            return super.toString() + " '" + this.titleView.getText() + "'";
        }

        public DetailViewHolder(View mView) {
            super(mView);
            rootView = mView;
            titleView = mView.findViewById(R.id.detail_title);
            valueView = mView.findViewById(R.id.detail_value);
        }
    }
}
