package com.evvetia.commons.android.anrlib.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.configuration.ProfilePresentationConfiguration;
import com.evvetia.commons.android.anrlib.events.UtilisateurSelectionneEvent;
import com.evvetia.commons.android.anrlib.utils.ImageUtils;
import com.evvetia.mobile.component.security.model.User;

import java.util.List;

/**
 * Adapter de la liste des utilisateurs
 */

public class UtilisateursAdapter extends PagerAdapter {
    /**
     * Contexte d'execution
     */
    private Context context;
    /**
     * Liste des utilisateurs à afficher
     */
    private List<User> utilisateurs;
    /**
     * Vue parent de la liste des utilisateurs
     */
    public LinearLayout rootLinearLayout;

    /**
     * Layout correspondant à la dernière tuile sélectionnée par l'utilisateur
     */
    private View derniereVueSelectionne;
    /**
     * Utilisateur de la dernière tuile cliquée (null pour la tuile "nouvel utilisateur")
     */
    private User utilisateurClique;
    /**
     * Indique qu'une tuile a été cliquée depuis la création de l'adapter
     */
    private boolean tuileCliquee;
    /**
     * Factory de vues
     */
    private LayoutInflater inflater;
    /**
     * Specifie le nombre d'utilisateurs par page
     */
    public static final int NOMBRE_UTILISATEURS_PAR_PAGE = 3;
    /**
     * Interface de retour lorsqu'un utilisateur a été sélectionné
     */
    private SelectionUtilisateurCb selectionUtilisateurCb;

    /**
     * Configuration sur les différents type de présentation d'un utilisateur
     */
    private ProfilePresentationConfiguration profilePresentationConfiguration;

    /**
     * Constructeur de l'adapter
     *
     * @param context     Contexte d'execution
     * @param utilisateurs Liste des utilisateurs à afficher
     * @param profilePresentationConfiguration : configuration pour la presentation d'un profil
     */
    public UtilisateursAdapter(Context context, List<User> utilisateurs, ProfilePresentationConfiguration profilePresentationConfiguration) {
        super();
        this.utilisateurs = utilisateurs;
        this.context = context;

        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.profilePresentationConfiguration = profilePresentationConfiguration;
    }

    /**
     * Creation de page
     *
     * @param context   Contexte d'execution
     * @param position Position
     * @return Vue pour la page
     */
    private View creerPage(Context context, int position) {
        // Creation vue parent contenant la vue du carroussel
        rootLinearLayout = new LinearLayout(context);
        // Permettre à la vue parent de s'afficher sur toute la def de la fenetre
        rootLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The page fills the pager, and its tiles share the width through layout weights.
        rootLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // verif d'integrite des données
        if (this.utilisateurs == null) {
            // A null user list gives an empty page. getCount() still reports 1 in that case.
            return rootLinearLayout;
        }

        // Guarantees at most one "new user" tile, placed right after the last real user.
        boolean aAjouteNouvelUtilisateur = false;

        //Boucle de création de 3 tuiles utilisateurs
        for (int i = position * NOMBRE_UTILISATEURS_PAR_PAGE; i < (position * NOMBRE_UTILISATEURS_PAR_PAGE) + NOMBRE_UTILISATEURS_PAR_PAGE; i++) {

            View tuileUtilisateur;
            // Si la tuile à afficher correspond à un utilisateur present dans la liste
            if (i < utilisateurs.size()) {
                // Creation de la tuile utilisateur
                tuileUtilisateur = creerTuileUtilisateur(context, i);
                //Ajout d'un listener de click sur la tuile
                addClickListener(tuileUtilisateur, utilisateurs.get(i));
                //ajout de cette tuile à la vue parent du carrousel
                rootLinearLayout.addView(tuileUtilisateur);
            } else {
                // Sinon si on est sur la derniere page, compléter les "trous" dans le carrousel si la liste des utilisateurs ne remplit pas toutes les tuiles utilisateurs
                // Une seule tuile "nouvel utilisateur" est créée, l'espace restant de la page est ensuite comblé par une tuile vide
                if (!aAjouteNouvelUtilisateur) {

                    //creation de la tuile de type "nouvel utilisateur"
                    tuileUtilisateur = creerTuileNouvelUtilisateur(context);
                    // A null user tells the callback that the "new user" tile was chosen rather
                    // than an existing profile.
                    addClickListener(tuileUtilisateur, null);

                    rootLinearLayout.addView(tuileUtilisateur);
                    // drapeau de controle "un seul nouvel utilisateur possible"
                    aAjouteNouvelUtilisateur = true;
                } else {
                    // cree une tuile "vide" occupant le reste de la page pour conserver la largeur de 1/N (NOMBRE_UTILISATEURS_PAR_PAGE) des autres tuiles
                    int reste = i % NOMBRE_UTILISATEURS_PAR_PAGE;
                    // One empty tile fills every remaining slot, with weight 3 minus (i mod 3).
                    // For example, with 0 users page 0 has the new-user tile at i=0, then an empty
                    // tile at i=1 with weight 2.
                    LinearLayout tuileVide = new LinearLayout(context);
                    tuileVide.setLayoutParams(new LinearLayout.LayoutParams(
                            0,
                            (int) context.getResources().getDimension(R.dimen.carousel_user_tile_height),
                            NOMBRE_UTILISATEURS_PAR_PAGE - reste));

                    rootLinearLayout.addView(tuileVide);
                    // The empty tile already covers the rest of the page, so no more slots are
                    // created.
                    break;
                }
            }
        }


        return rootLinearLayout;
    }

    /**
     * Crée une nouvelle tuile de type "NOUVEL UTILISATEUR"
     *
     * @param context contexte d'exec
     * @return Vue de la tuile "nouvel utilisateur"
     */
    private View creerTuileNouvelUtilisateur(Context context) {
        // chargement du template xml
        LinearLayout viewUserEnregistre = (LinearLayout) inflater.inflate(R.layout.view_registered_user, null);
        // Width 0 with weight 1 gives each tile one third of the page, matching the user tiles.
        viewUserEnregistre.setLayoutParams(new LinearLayout.LayoutParams(0, (int) context.getResources().getDimension(R.dimen.carousel_user_tile_height), 1.0f));

        //init image utilisateur dans la vue
        ImageView userRegisteredImg = (ImageView) viewUserEnregistre.findViewById(R.id.registered_user_img);
        userRegisteredImg.setImageResource(R.drawable.visitor);

        TextView userRegisteredName = (TextView) viewUserEnregistre.findViewById(R.id.registered_user_name);
        // Unlike user tiles, which stay single-line, this label may wrap to two lines before being
        // cut with an ellipsis.
        userRegisteredName.setEllipsize(null);
        userRegisteredName.setSingleLine(false);
        userRegisteredName.setMaxLines(2);
        userRegisteredName.setEllipsize(TextUtils.TruncateAt.END);

        return viewUserEnregistre;
    }

    /**
     * Création d'une tile utilisateur
     *
     * @param context Contexte d'execution
     * @param i       position
     * @return Vue de tuile utilisateur
     */
    private View creerTuileUtilisateur(Context context, int i) {

        //user de la tuile
        User utilisateur = utilisateurs.get(i);

        // chargement du template xml
        LinearLayout viewUserEnregistre = (LinearLayout) inflater.inflate(R.layout.view_registered_user, null);

        // affectation de la hauteur de tuile et d'un poids de 1 pour répartir les tuiles sur la page
        viewUserEnregistre.setLayoutParams(new LinearLayout.LayoutParams(0, (int) context.getResources().getDimension(R.dimen.carousel_user_tile_height), 1.0f));

        // si l'utilisateur de cette tuile est sélectionné
        if (tuileCliquee ? utilisateur == utilisateurClique : utilisateur.isSelected()) {
            //conserve en mémoire la derniere tuile sélectionnée
            viewUserEnregistre.findViewById(R.id.registered_user_layout).setSelected(true);
            // derniereVueSelectionne is shared across all pages. If several users are flagged
            // selected, the last tile built wins.
            derniereVueSelectionne = viewUserEnregistre.findViewById(R.id.registered_user_layout);
            majGraphiqueTuileUtilisateur(derniereVueSelectionne, true);
        } else {
            viewUserEnregistre.findViewById(R.id.registered_user_layout).setSelected(false);
        }

        TextView userRegisteredName = (TextView) viewUserEnregistre.findViewById(R.id.registered_user_name);
        userRegisteredName.setSingleLine(true);
        // Ellipsize (abrevié le texte) 3 points à la fin d'une ligne
        userRegisteredName.setEllipsize(TextUtils.TruncateAt.END);

        // affecte le libellé du profil, ou à défaut le prenom de l'utilisateur, au textView de la tuile
        if (profilePresentationConfiguration.useLibelle()
                && utilisateur.getProfileLabel() != null && !utilisateur.getProfileLabel().isEmpty()) {
            userRegisteredName.setText(utilisateur.getProfileLabel());
        } else {
            userRegisteredName.setText(utilisateur.getFirstName());
        }

        if (profilePresentationConfiguration.useAvatar()) {
            // Affecte l'image de la tuile puis la decode
            final ImageView img = viewUserEnregistre.findViewById(R.id.registered_user_img);
            // The avatar is decoded from the user's Base64 profile image only when the
            // configuration enables avatars. Otherwise the layout's image stays.
            img.setImageBitmap(ImageUtils.decodeBase64(context.getResources(), utilisateur.getProfileImg()));
        }

        return viewUserEnregistre;
    }

    /**
     * Mise à jour graphique d'une tuile utilisateur
     *
     * @param vue      Vue de la tuile utilisateur
     * @param selected Indication de selection/deselection de la tuile utilisateur
     */
    private void majGraphiqueTuileUtilisateur(View vue, boolean selected) {
        // Image de la tuile
        ImageView userRegisteredImg = (ImageView) vue.findViewById(R.id.registered_user_img);

        // Rendu matériel de l'image pour les transformations
        userRegisteredImg.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Facteur d'agrandissement sur l'axe X et Y
        float scale =1f;

        // Angle de rotation de l'image
        float angle = 0.0f;

        if (selected) {
            // Both resources are strings parsed as floats, so they must hold numeric text or
            // parseFloat throws NumberFormatException.
            angle = Float.parseFloat(context.getResources().getString(R.string.avatar_rotation_angle));
            scale =  Float.parseFloat(context.getResources().getString(R.string.avatar_scale_factor));
            // Mise en gras du texte
            ((TextView) vue.findViewById(R.id.registered_user_name)).setTypeface(null, Typeface.BOLD);
        }
        else {
            ((TextView) vue.findViewById(R.id.registered_user_name)).setTypeface(null, Typeface.NORMAL);
        }

        // Rotation and scale are always reset, so deselecting returns the image to angle 0 and
        // scale 1.
        userRegisteredImg.setRotation(angle);
        userRegisteredImg.setScaleX(scale);
        userRegisteredImg.setScaleY(scale);
    }

    /**
     * Nombre de pages du carrousel.
     * Une tuile supplémentaire de type "Nouvel utilisateur" est comptée en plus des utilisateurs.
     * @return Nombre de pages
     */
    @Override
    public int getCount() {
        // Pages equal (users + 1) divided by 3, rounded up, counting the extra "new user" tile.
        // For example, 2 users give 3/3 = 1 page, and 3 users give 4 tiles, so 2 pages. A null
        // list gives 1.
        return utilisateurs != null ? ((utilisateurs.size() + 1) % NOMBRE_UTILISATEURS_PAR_PAGE == 0) ?
                (utilisateurs.size() + 1) / NOMBRE_UTILISATEURS_PAR_PAGE : 1 + (utilisateurs.size() + 1) / NOMBRE_UTILISATEURS_PAR_PAGE : 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //create view of container
        View view = creerPage(container.getContext(), position);

        // Affectation de la position en tag de la vue (contenant les x tuiles user)
        view.setTag(position);
        // ajout de la vue dans le container
        container.addView(view);

        // The returned key is the page view, which destroyItem removes again.
        return view;
    }

    /**
     * Ajout d'un listener pour chaque layout utilisateur (tuile utilisateur)
     */
    private void addClickListener(final View vue, final User utilisateur) {
        // Only one tile can look selected: the previous one is reset before the clicked tile is
        // marked. The selection can span pages.
        vue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vue) {
                // deselectionne la derniere vue sélectionnée
                if (derniereVueSelectionne != null) {
                    // indique visuellement que la derniere vue n'est plus sélectionnée
                    derniereVueSelectionne.setSelected(false);
                    // met à jour visuellement la tuile
                    majGraphiqueTuileUtilisateur(derniereVueSelectionne, false);
                }

                //Definit la tuile cliquée comme nouvelle vue sélectionnée
                tuileCliquee = true;
                utilisateurClique = utilisateur;
                derniereVueSelectionne = vue.findViewById(R.id.registered_user_layout);
                // indique visuellement la nouvelle vue sélectionnée
                derniereVueSelectionne.setSelected(true);
                // met à jour visuellement la tuile
                majGraphiqueTuileUtilisateur(derniereVueSelectionne, true);

                // With no callback set, clicking only changes the visuals.
                if (selectionUtilisateurCb != null) {
                    selectionUtilisateurCb.onSelection(new UtilisateurSelectionneEvent(utilisateur));
                }
            }
        });
    }

    @Override
    public void destroyItem(View collection, int position, Object o) {
        // The container must be a ViewPager, otherwise this cast throws ClassCastException.
        ViewPager vp = (ViewPager) collection;
        //detruit la vue associée à la position donnée
        vp.removeView((View) o);
    }


    /**
     * Interface de retour vers l'activite parent.
     */
    public interface SelectionUtilisateurCb {
        void onSelection(UtilisateurSelectionneEvent event);
    }

    /**
     * Affecte l'interface.
     *
     * @param selectionUtilisateurCb Interface de retour vers l'activite parent
     */
    public void setSelectionUtilisateurCb(SelectionUtilisateurCb selectionUtilisateurCb) {
        // May be set or replaced at any time; each click reads the current value.
        this.selectionUtilisateurCb = selectionUtilisateurCb;
    }
}
