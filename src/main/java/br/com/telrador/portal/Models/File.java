/*
 * Describes one attachment record and derives display and download helpers from it: a FontAwesome
 * icon chosen from the MIME type, an HTML-formatted creation date, and a download URL that
 * App.configs() builds from an assignment id and this file's id. The mimetype field drives both
 * the icon choice and isImage.
 */
package br.com.telrador.portal.Models;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;

import br.com.telrador.portal.App;
import br.com.telrador.portal.R;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;

import java.text.SimpleDateFormat;
import java.util.Date;

public class File {
    /**
     * Comma-separated names of the five fields of this class, in declaration order.
     */
    public static final String FIELDS = "id,title,description,mimetype,created";

    private long id;
    private String title;
    private String description;
    private String mimetype;
    private Date created;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMimetype() {
        return mimetype;
    }

    public void setMimetype(String mimetype) {
        this.mimetype = mimetype;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Drawable drawableForMime(Context context){
        //escolhe o ícone conforme o mimetype
        FontAwesomeIcons icon = FontAwesomeIcons.fa_file_o;
        // Matching is by substring and the first hit wins, so the order of the branches matters.
        // For example, "text/plain" gets the text icon, while "application/vnd.ms-excel" reaches
        // the excel branch only because no earlier keyword appears in it. A null or unmatched type
        // keeps the generic file icon.
        if( this.mimetype != null ) {
            if( this.mimetype.contains("text") ){
                icon = FontAwesomeIcons.fa_file_text_o;
            }
            else if( this.mimetype.contains("image") ) {
                icon = FontAwesomeIcons.fa_file_image_o;
            }
            else if( this.mimetype.contains("audio") ){
                icon = FontAwesomeIcons.fa_file_audio_o;
            }
            else if( this.mimetype.contains("video") ){
                icon = FontAwesomeIcons.fa_file_movie_o;
            }
            else if( this.mimetype.contains("pdf") ){
                icon = FontAwesomeIcons.fa_file_pdf_o;
            }
            else if( this.mimetype.contains("zip") ){
                icon = FontAwesomeIcons.fa_file_zip_o;
            }
            else if( this.mimetype.contains("excel") ){
                icon = FontAwesomeIcons.fa_file_excel_o;
            }
            else if( this.mimetype.contains("word") ){
                icon = FontAwesomeIcons.fa_file_word_o;
            }
            else if( this.mimetype.contains("powerpoint") ){
                icon = FontAwesomeIcons.fa_file_powerpoint_o;
            }
        }

        // The chosen icon is always rendered at a fixed 36 dp size.
        return new IconDrawable(context, icon).sizeDp(36);
    }

    public Spanned getCreatedDescription(Context context){
        SimpleDateFormat sdf= App.getDateTimeFormater();

        // SimpleDateFormat.format cannot format a null date, so created must be set before this is
        // called. The date goes through the shared App formatter before it is placed in the
        // DateLabel template.
        return Html.fromHtml(String.format(context.getString(R.string.DateLabel), sdf.format(this.created)));
    }

    //retorna a URL para DOWNLOAD
    public String getDownloadUrl(long assignmentId)
    {
        // The URL needs both the caller's assignment id and this file's id; the file alone cannot
        // build it.
        return App.configs().ATTACHMENT_DOWNLOAD(assignmentId,this.id);
    }

    public boolean isImage(){
        // This uses the same "image" substring test as drawableForMime but has no null check, so
        // mimetype must be non-null here.
        return this.mimetype.contains("image");
    }
}
