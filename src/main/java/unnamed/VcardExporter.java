/*
 * Builds one vCard entry per contact from its names, nickname, phones, emails, dated events,
 * addresses, messaging handles, notes, organization, websites, photo and groups, then hands the
 * whole list to a single writer for the stream. Entries are created as version 3.0, but the
 * writer's target is set to 4.0 before writing. Any exception abandons the export, is shown
 * through the host activity and zeroes the counter, and the handler is then called once with the
 * result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.fossify.commons.models.PhoneNumber;
import org.joda.time.base.AbstractDateTime;

public final class VcardExporter
{
    /**
     * Incremented once per contact built; each call starts it at 0 and an error resets it, so it
     * counts only what the current call writes.
     */
    public int exportedCount;

    /**
     * Runs on the calling thread, and the host supplies the content resolver used for photos. A
     * null name part, nickname, notes, company, job position or photo URI throws inside the try
     * block when length() is called on it, and that fails the whole export.
     */
    public final void exportContacts(BaseActivity host, FileOutputStream outputStream, ArrayList contacts, ThreadActionHandler threadActionHandler)
    {
        // The count is reset first so that a previous call's total can't turn this call's outcome
        // into EXPORT_OK.
        this.exportedCount = 0;
        try {
            // Entries are kept in memory and written only after every contact is built, so a
            // failure while building writes nothing to the stream.
            ArrayList vcardsList = new ArrayList();
            Iterator it = contacts.iterator();
            while (it.hasNext()) {
                Contact contact = (Contact) it.next();
                VCardEntry vCard = new VCardEntry(VcardVersion.V3_0);
                MultiValueMap properties = vCard.properties;
                // Only non-empty parts reach the join, in the order prefix, first, middle,
                // surname, suffix. For example, with the prefix, middle name and suffix empty,
                // only the first name and surname are joined.
                String[] nameParts = {contact.prefix, contact.firstName, contact.middleName, contact.surname, contact.suffix};
                ArrayList nonEmptyParts = new ArrayList();
                for (String part : nameParts) {
                    if (part.length() > 0) {
                        nonEmptyParts.add(part);
                    }
                }
                String formattedName = CollectionUtils.joinToString(nonEmptyParts, " ", null, null, null, 62);
                vCard.setProperty(FormattedNameProperty.class, new FormattedNameProperty(formattedName));
                // Unlike the formatted name, the structured name keeps every part, including empty
                // ones.
                StructuredName structuredName = new StructuredName();
                structuredName.prefixes.add(contact.prefix);
                structuredName.given = contact.firstName;
                structuredName.additionalNames.add(contact.middleName);
                structuredName.family = contact.surname;
                structuredName.suffixes.add(contact.suffix);
                vCard.setProperty(StructuredName.class, structuredName);
                if (contact.nickname.length() > 0) {
                    String[] nicknames = {contact.nickname};
                    TextListProperty nicknameProperty;
                    if (nicknames[0] != null) {
                        nicknameProperty = new NicknameProperty();
                        nicknameProperty.values.addAll(Arrays.asList(nicknames));
                    } else {
                        nicknameProperty = null;
                    }
                    vCard.setProperty(NicknameProperty.class, nicknameProperty);
                }
                // Each number becomes its own TEL property added with put, so a contact with three
                // numbers gets three TEL properties.
                Iterator phoneIterator = contact.phoneNumbers.iterator();
                while (phoneIterator.hasNext()) {
                    PhoneNumber phone = (PhoneNumber) phoneIterator.next();
                    TelephoneProperty telephone = new TelephoneProperty(phone.getValue());
                    MultiValueMap telProperties = telephone.parameters;
                    int phoneType = phone.getType();
                    String phoneLabel = phone.getLabel();
                    String vCardType;
                    // Type codes 1 to 7 and 12 map to fixed TYPE values, and the fax codes carry
                    // two values joined by ';'. Any other code uses the number's own label, so
                    // type 0 with the label "Boat" gives TYPE Boat.
                    switch (phoneType) {
                        case 1: vCardType = "HOME"; break;
                        case 2: vCardType = "CELL"; break;
                        case 3: vCardType = "WORK"; break;
                        case 4: vCardType = "WORK;FAX"; break;
                        case 5: vCardType = "HOME;FAX"; break;
                        case 6: vCardType = "PAGER"; break;
                        case 7: vCardType = "OTHER"; break;
                        case 12: vCardType = "PREF"; break;
                        default: vCardType = phoneLabel; break;
                    }
                    telProperties.put("TYPE", vCardType);
                    properties.put(TelephoneProperty.class, telephone);
                }
                Iterator emailIterator = contact.emails.iterator();
                while (emailIterator.hasNext()) {
                    EmailAddress email = (EmailAddress) emailIterator.next();
                    EmailProperty emailVCard = new EmailProperty(email.value);
                    MultiValueMap emailProperties = emailVCard.parameters;
                    int emailType = email.type;
                    String emailTypeStr;
                    // Codes 1 to 4 map to fixed names, and any other code falls back to the
                    // email's own label.
                    switch (emailType) {
                        case 1: emailTypeStr = "HOME"; break;
                        case 2: emailTypeStr = "WORK"; break;
                        case 3: emailTypeStr = "OTHER"; break;
                        case 4: emailTypeStr = "MOBILE"; break;
                        default: emailTypeStr = email.label; break;
                    }
                    emailProperties.put("TYPE", emailTypeStr);
                    properties.put(EmailProperty.class, emailVCard);
                }
                // Walks contact.events, where each ContactEvent holds its date as text in value.
                // Events of any other type are skipped.
                Iterator addressIterator = contact.events.iterator();
                while (addressIterator.hasNext()) {
                    ContactEvent postalAddress = (ContactEvent) addressIterator.next();
                    int eventKind = postalAddress.type;
                    String eventDate = postalAddress.value;
                    // Only types 3 (birthday) and 1 (anniversary) are exported
                    if (eventKind == 1 || eventKind == 3) {
                        // Both date forms take their month and day from this parse, and only the
                        // full form also takes the year.
                        AbstractDateTime dateTime = DateUtils.parseDateTime(eventDate);
                        // A leading "--" marks a date without a year
                        if (StringHelpers.startsWith(eventDate, "--", false)) {
                            // No year is set on this path. For example, a value starting with "--"
                            // whose parse gives month 5 and day 17 becomes a partial date of just
                            // month 5 and day 17.
                            MultiPurposeHandler dateBuilder = new MultiPurposeHandler(3, false);
                            dateBuilder.setMonth(dateTime.getMonthOfYear());
                            dateBuilder.setDayOfMonth(dateTime.getDayOfMonth());
                            DateValue partialDate = dateBuilder.buildDate();
                            if (eventKind == 1) {
                                new PropertyList(vCard, AnniversaryProperty.class).add(new AnniversaryProperty(partialDate));
                            } else {
                                new PropertyList(vCard, BirthdayProperty.class).add(new BirthdayProperty(partialDate));
                            }
                        } else {
                            // LocalDate.of throws DateTimeException for a field out of range, and
                            // the catch turns that into a failed export.
                            LocalDate date = LocalDate.of(dateTime.getYear(), dateTime.getMonthOfYear(),
                                    dateTime.getDayOfMonth());
                            if (eventKind == 1) {
                                new PropertyList(vCard, AnniversaryProperty.class).add(new AnniversaryProperty(date));
                            } else {
                                new PropertyList(vCard, BirthdayProperty.class).add(new BirthdayProperty(date));
                            }
                        }
                    }
                }
                // Walks contact.addresses. Each ContactAddress either fills the structured fields
                // or, when all seven parts are null or empty, puts its single value in the street
                // address list instead.
                Iterator eventIterator = contact.addresses.iterator();
                while (eventIterator.hasNext()) {
                    ContactAddress event = (ContactAddress) eventIterator.next();
                    AddressProperty nickname = new AddressProperty();
                    String[] addressParts = {event.country, event.region, event.city, event.postcode, event.poBox, event.street, event.neighborhood};
                    Iterable partsIterable = ArrayHelpers.asList(addressParts);
                    ArrayList emptyFlags = new ArrayList(IterableHelpers.collectionSizeOrDefault(partsIterable, 10));
                    Iterator partIterator = partsIterable.iterator();
                    while (partIterator.hasNext()) {
                        String part = (String) partIterator.next();
                        emptyFlags.add(Boolean.valueOf(part == null || part.length() == 0));
                    }
                    // True when every one of the structured parts is missing
                    Iterator flagIterator = emptyFlags.iterator();
                    if (!flagIterator.hasNext()) {
                        throw new UnsupportedOperationException("Empty collection can't be reduced.");
                    }
                    // Folds the flags with AND, so the result is true only when every part is null
                    // or empty.
                    boolean allPartsEmpty = (Boolean) flagIterator.next();
                    while (flagIterator.hasNext()) {
                        boolean partEmpty = (Boolean) flagIterator.next();
                        allPartsEmpty = allPartsEmpty && partEmpty;
                    }
                    // For example, if only the city is set, one flag is false, so the fold gives
                    // false and this branch fills the structured fields. If all seven parts are
                    // empty, the else branch runs instead.
                    if (!allPartsEmpty) {
                        AddressProperty.addPart(event.country, nickname.countries);
                        AddressProperty.addPart(event.region, nickname.regions);
                        AddressProperty.addPart(event.city, nickname.localities);
                        AddressProperty.addPart(event.postcode, nickname.postalCodes);
                        AddressProperty.addPart(event.poBox, nickname.poBoxes);
                        AddressProperty.addPart(event.street, nickname.streetAddresses);
                        AddressProperty.addPart(event.neighborhood, nickname.extendedAddresses);
                    } else {
                        AddressProperty.addPart(event.value, nickname.streetAddresses);
                    }
                    MultiValueMap nicknameProperties = nickname.parameters;
                    int eventType = event.type;
                    String eventTypeStr;
                    // These codes follow the same pattern as emails, but only 1 to 3 are fixed
                    // names, and any other code uses the address's own label.
                    switch (eventType) {
                        case 1: eventTypeStr = "HOME"; break;
                        case 2: eventTypeStr = "WORK"; break;
                        case 3: eventTypeStr = "OTHER"; break;
                        default: eventTypeStr = event.label; break;
                    }
                    nicknameProperties.put("TYPE", eventTypeStr);
                    properties.put(AddressProperty.class, nickname);
                }
                Iterator imIterator = contact.ims.iterator();
                while (imIterator.hasNext()) {
                    ContactIM instantMessage = (ContactIM) imIterator.next();
                    int imType = instantMessage.type;
                    String handle = instantMessage.value;
                    ImppProperty impp;
                    // Codes 0 to 7 map to fixed protocol names, with the handle as the address.
                    // Any other code uses the entry's own label as the protocol, so a custom entry
                    // labelled "work chat" gives ImppProperty("work chat", handle).
                    switch (imType) {
                        case 0: impp = new ImppProperty("aim", handle); break;
                        case 1: impp = new ImppProperty("msnim", handle); break;
                        case 2: impp = new ImppProperty("ymsgr", handle); break;
                        case 3: impp = new ImppProperty("skype", handle); break;
                        case 4: impp = new ImppProperty("QQ", handle); break;
                        case 5: impp = new ImppProperty("Hangouts", handle); break;
                        case 6: impp = new ImppProperty("icq", handle); break;
                        case 7: impp = new ImppProperty("Jabber", handle); break;
                        default: impp = new ImppProperty(instantMessage.label, handle); break;
                    }
                    properties.put(ImppProperty.class, impp);
                }
                if (contact.notes.length() > 0) {
                    properties.put(NoteProperty.class, new NoteProperty(contact.notes));
                }
                ContactOrganization website = contact.organization;
                // The organization is added when either field is non-empty, and then both the
                // organization and the title are written even if one of them is empty. For
                // example, a job title alone still produces an organization with an empty company.
                if (website.company.length() != 0 || website.jobPosition.length() != 0) {
                    TextListProperty organizationProperty = new OrganizationProperty();
                    organizationProperty.values.add(contact.organization.company);
                    vCard.setProperty(OrganizationProperty.class, organizationProperty);
                    new PropertyList(vCard, TitleProperty.class).add(new TitleProperty(contact.organization.jobPosition));
                }
                Iterator urlIterator = contact.websites.iterator();
                while (urlIterator.hasNext()) {
                    String url = (String) urlIterator.next();
                    properties.put(UrlProperty.class, new UrlProperty(url));
                }
                // Loads the photo through the host's content resolver, re-encodes it as JPEG at
                // quality 80 and embeds the raw bytes. A URI that can't be opened throws, and that
                // fails the whole export.
                if (contact.photoUri.length() > 0) {
                    Uri photoUri = Uri.parse(contact.photoUri);
                    Bitmap photoBitmap = MediaStore.Images.Media.getBitmap(host.getContentResolver(), photoUri);
                    byte[] photoBytes;
                    try (ByteArrayOutputStream photoStream = new ByteArrayOutputStream()) {
                        photoBitmap.compress(Bitmap.CompressFormat.JPEG, 80, photoStream);
                        photoBytes = photoStream.toByteArray();
                    }
                    properties.put(TextOrBytesBody.class, new TextOrBytesBody(photoBytes, ImageMediaType.JPEG));
                }
                // All group titles go into a single CATEGORIES property, in the order the groups
                // are iterated.
                if (!contact.groups.isEmpty()) {
                    CategoriesProperty category = new CategoriesProperty();
                    Iterator categoryIterator = contact.groups.iterator();
                    while (categoryIterator.hasNext()) {
                        ContactGroup stringItem = (ContactGroup) categoryIterator.next();
                        category.values.add(stringItem.title);
                    }
                    vCard.setProperty(CategoriesProperty.class, category);
                }
                vcardsList.add(vCard);
                // Counted only after the entry is complete, and a throw later in the call still
                // zeroes the total in the catch.
                this.exportedCount++;
            }
            // Writing happens once, after all entries exist, and the target version must be set
            // before write to apply. With an empty contact list this still runs, but the count
            // stays 0, so the handler gets EXPORT_FAIL.
            VcardWriter vcardConfig = new VcardWriter(18, vcardsList);
            vcardConfig.targetVersion = VcardVersion.V4_0;
            vcardConfig.write(outputStream);
        } catch (Exception e) {
            ActivityUtils.showError(host, e);
            // For example, if the third contact's photo fails to load, the count of 2 already
            // built drops to 0.
            this.exportedCount = 0;
        }
        // Depends only on the count, which an error resets, so a failed call reports EXPORT_FAIL.
        // Any contact written by this call reports EXPORT_OK.
        ExportResult result = (this.exportedCount == 0) ? ExportResult.EXPORT_FAIL : ExportResult.EXPORT_OK;
        threadActionHandler.onResult(result);
    }
}
