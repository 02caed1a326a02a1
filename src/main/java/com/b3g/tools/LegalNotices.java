/*
 * Builds the legal-notice sections for an about screen, in French, English, Arabic or Spanish.
 * getLegalNotices creates five AboutScreen objects and switches on the string returned by
 * d.c.n.v.d. The matching branch fills each object's heading and description and appends them in a
 * fixed order: publisher, access and use, personal data, intellectual property, applicable law.
 * The class has no fields, so each call builds a new list and new objects and shares nothing with
 * earlier calls.
 */
package com.b3g.tools;

import app.banking.items.AboutScreen;
import java.util.ArrayList;

/**
 * Stateless holder for the notice text. Any code that needs the sections can create an instance
 * and call getLegalNotices, with no setup first.
 */
public class LegalNotices
{
    /**
     * Returns a new list of exactly five sections. Every branch of the switch, the default
     * included, adds all five objects once and in the same order, so index 0 is always the
     * publisher and index 4 the applicable law. The list is built on each call, so a caller can
     * change it without affecting later calls.
     */
    public ArrayList<AboutScreen> getLegalNotices()
    {
        // The order of the add calls below fixes the order of the sections in this list. Nothing
        // sorts it afterwards.
        ArrayList<AboutScreen> legal = new ArrayList<>();
        AboutScreen about;
        // There is one object per section. Each branch sets only heading and description on them.
        // Each object is added once per call, because only one branch runs.
        about=new AboutScreen();
        // All five objects are created before the switch, so any branch can fill them. Creating
        // them inside each case would repeat the same five lines four times.
        AboutScreen about1;
        about1=new AboutScreen();
        AboutScreen about2;
        about2=new AboutScreen();
        AboutScreen about3;
        about3=new AboutScreen();
        AboutScreen about4;
        about4=new AboutScreen();
        // Sections follow the stored UI language; any unknown value falls back to French
        switch (d.c.n.v.d("CihMobileLang",""))
        {
            // A default label written first still runs only when no case label matches, because
            // Java checks every case label whatever its position. For example, "fr", "EN" or
            // "Français" matches no label and lands here.
            default:
                // French headings end with " :" and no trailing space, while the other branches
                // end theirs with " : ". Each description ends with "\n".
                about.heading="Editeur de l'application :";
                about.description="L'application FICTIA APP est éditée par le Fictia Finance Group (FICTIA FINANCE), Société Anonyme à Conseil d'Administration au capital de 2.660.808.500 DIRHAMS; RC : N°203 Casablanca ; Siège social : 12, Rue Exemple 00.000 Casablanca Maroc; Conception graphique et Réalisation : NOVA STUDIO.\n";
                // Each object is added straight after it is filled. The first add therefore puts
                // the publisher section at index 0.
                legal.add(about);

                about1.heading="Conditions d'accès et d'utilisation :";
                about1.description="L'application FICTIA APP est accessible 24H/24 et 7j/7 à l'exception des cas de force majeure, difflcultés informatiques, difflcultés techniques. Les informations ﬁgurant au niveau de l'application sont fournies à titre informatif et indicatif. Aucune information fournie par l'application, nécessairement simpliﬁée, ne saurait être considérée comme une offre contractuelle de services ou de produit.\n";
                legal.add(about1);
                about2.heading="Traitement des informations à caractère personnel :";
                // Paragraphs and the three "- " bullet lines are all held in one string, separated
                // by embedded "\n" and "\n\n". Any view that shows this text needs to keep those
                // line breaks for the layout to appear.
                about2.description = "FICTIA FINANCE peut être amené à demander aux utilisateurs de lui communiquer des informations personnelles telles que leurs noms, prénom, coordonnées et adresses électroniques dans certains cas (questionnaire, demande d'information, réclamation, etc.). Ces informations peuvent faire l'objet de traitements automatisés. L'utilisateur autorise la Banque à: \n\n- Traiter les données relatives à sa personne, aux produits et services qu'il utilise et à les communiquer à ses sous-traitants et partenaires. \n- Partager les informations et données personnelles le concernant avec tout établissement ou entité faisant partie du Groupe de la Banque. \n- Communiquer les informations et données personnelles le concernant pour les opérations susceptibles d'impliquer un transfert de données vers un Etat étranger. Dans tous les cas, la Banque met en œuvre les moyens permettant d'assurer la protection et la sécurité de ces données et ce conformément aux dispositions de la loi n° 09-08 relative a la protection des personnes physiques à l'égard du traitement des données a caractère personnel. Ces informations ne seront en aucun cas mises à la disposition de tierces personnes. \n\nL'utilisateur a le droit d'obtenir l'actualisation, la rectification, l'effacement des données a caractère personnel dont le traitement n'est pas conforme à la loi en vigueur. Il a également le droit de s'opposer, pour des motifs légitimes, a ce que des données le concernant fassent l'objet d'un traitement.\n";
                legal.add(about2);
                about3.heading = "Propriété intellectuelle :";
                about3.description = "La structure de l'application ainsi que les éléments qui la composent bénéﬁcient de la législation relative a la protection des droits d'auteur. Les textes, données, graphiques, images, animations et bandes sonores utilisés dans l'application sont la propriété exclusive du FICTIA FINANCE, ou a défaut, bénéﬁcient de l'accord du titulaire des droits. Toute reproduction, représentation, diffusion ou rediffusion, totale ou partielle, du contenu de cette application par quelque procédé que ce soit sans l'autorisation expresse et préalable du ou des titulaires de droits constituerait une contrefaçon sanctionable au titre des règles régissant la propriété intellectuelle.\n";
                legal.add(about3);
                about4.heading = "Loi applicable :";
                about4.description = "L'application FICTIA APP étant éditée au Maroc, il reste assujetti au droit applicable au Maroc. Tout utilisateur reconnaît ainsi la compétence des tribunaux marocains pour tout ce qui concerne son utilisation.\n";
                legal.add(about4);
                // This break matters because the default label is not the last one. Without it,
                // control would fall into the English case, overwrite every heading and
                // description with English text and add the same five objects again, leaving ten
                // entries that point to five objects.
                break;
            // Several labels share one branch. Matching uses String.equals, so it is exact and
            // case-sensitive: "english" and "English" land here, but "ENGLISH" or "en-US" falls
            // back to the default.
            case "Anglais": case "en": case "english": case "English":
                about.heading="Application publisher : ";
                // The field layout matches the French branch, with each object taking the same
                // section in every language. Code that reads the list by index therefore gets the
                // same section whatever the language.
                about.description="FICTIA APP application is published by Fictia Finance Group (FICTIA FINANCE), a public limited company with a Board of Directors and a share capital of 2,660,808,500 DIRHAMS; RC N°203 Casablanca ; Headquarters 12, Rue Exemple 00,000 Casablanca Maroc; graphic design and production NOVA STUDIO.\n";
                legal.add(about);

                about1.heading="Conditions of access and use : ";
                about1.description="The FICTIA APP Application is accessible 24 hours a day, 7 days a week, except in cases of force majeure, computer or technical problems. The information contained in the application is provided for information and guidance only. No information provided by the application can be considered as a contractual offer of services or products.\n";
                legal.add(about1);
                about2.heading="Personal information Processing : ";
                // Unlike the French and Spanish text, the English text uses a single "\n" before
                // the first bullet and "\n\n" only before the last paragraph. The blank-line
                // layout therefore differs slightly between languages.
                about2.description = "FICTIA FINANCE may ask users to provide them with personal information such as their name, surname, contact details and e-mail addresses in certain cases (questionnaire, request for information, complaint, etc.). This information may be subject to automated processing. The user authorizes the Bank to : \n- Process the data relating to his person, the products and services he uses and communicate them to his subcontractors and partners. \n- Share personal information and data with any institution or entity that is part of the Bank Group.\n- Communicate information and personal data concerning the operations likely to involve a transfer of data to a foreign state. In all cases, the Bank implements the means to ensure the protection and security of these data and this in accordance with the provisions of Law No. 09-08 on the protection of individuals with regard to treatment personal data. This information will not be made available to third parties. \n\nThe user has the right to obtain the updating, rectification and deletion of personal data whose processing does not comply with the law in force. He/she also has the right to object, for legitimate reasons, to the processing of data concerning him/her.\n";
                legal.add(about2);
                about3.heading = "Intellectual Property : ";
                about3.description = "Application structure and its components benefit from copyright protection legislation. The texts, data, graphics, images, animations and soundtracks used in the application are the exclusive property of FICTIA FINANCE, or benefit from the agreement of the rights holder. Any reproduction, representation, distribution or redistribution, in whole or in part, of the content of this application by any means whatsoever without the express prior authorization of the rights holder(s) would constitute a punishable infringement under the laws governing intellectual property.\n";
                legal.add(about3);
                about4.heading = "Applicable law : ";
                about4.description = "As the FICTIA APP App is published in Morocco, it remains subjected to Moroccan law. The user agrees to the jurisdiction of Moroccan courts for all matters relating to its use.\n";
                legal.add(about4);
                // This break stops the English case from falling into the Arabic case. Without it,
                // the objects would end up holding Arabic text and would be added a second time.
                break;
            // One label is written in Arabic script, next to "Arabe" and "ar". Since the value
            // must equal a label exactly, a string in Arabic script has to match that label's
            // characters exactly.
            case "العربية": case "Arabe": case "ar":
                about.heading="ناشر التطبيق : ";
                // The text in this branch is right-to-left. Its numbers use the Arabic comma as
                // the thousands separator, while the French and Spanish branches use dots and the
                // English branch uses commas.
                about.description="يتم نشر تطبيق فيكتيا FICTIA APP من قبل مجموعة فيكتيا للتمويل (FICTIA FINANCE) شركة مجهولة مع مجلس إدارة برأس مال قدره 2660،808،500 درهم ؛ RC No. 203 الدار البيضاء؛ المقر الرئيسي 12 ، شارع المثال 00.000 الدار البيضاء المغرب ؛ التصميم الجرافيكي وتحقيق NOVA STUDIO. \n";
                legal.add(about);

                about1.heading="شروط الدخول والاستخدام : ";
                about1.description="يمكن الدخول إلى تطبيق FICTIA APP على مدار الساعة طوال أيام الأسبوع ، باستثناء حالات القوة القاهرة ، وصعوبات الكمبيوتر ، والصعوبات التقنية. يتم توفير المعلومات على مستوى التطبيق لأغراض الإعلام والإرشاد فقط. لا يمكن اعتبار أي معلومة مقدمة في التطبيق بمثابة عرض تعاقدي للخدمات أو المنتوج.\n";
                legal.add(about1);
                about2.heading="معالجة المعلومات الشخصية : ";
                about2.description = "قد يطلب FICTIA FINANCE من المستخدمين تزويدهم بمعلومات شخصية مثل الاسم واللقب وتفاصيل الاتصال وعناوين البريد الإلكتروني في بعض الحالات (الاستبيان ، طلب المعلومات ، الشكوى ، وما إلى ذلك). قد تخضع هذه المعلومات للمعالجة الآلية. يصرح المستخدم للبنك بـ : \n\n- معالجة البيانات المتعلقة بشخصه ، والمنتجات والخدمات التي يستخدمها ونقلها إلى المقاولين من الباطن وشركائه. \nتبادل المعلومات والبيانات الشخصية مع أي مؤسسة أو كيان يمثل جزءًا من مجموعة البنك. \n- توصيل المعلومات والبيانات الشخصية المتعلقة بالعمليات التي من المحتمل أن تنطوي على نقل البيانات إلى دولة أجنبية. في جميع الحالات ، ينفذ البنك وسائل ضمان حماية وأمن هذه البيانات وهذا وفقًا لأحكام القانون رقم 09-08 بشأن حماية الأفراد فيما يتعلق بالمعالجة البيانات الشخصية. لن يتم توفير هذه المعلومات لأطراف ثالثة. \n\nيحق للمستخدم الحصول على تحديث وتصحيح ومحو البيانات الشخصية التي لا يتوافق علاجها مع القانون المعمول به. له أيضًا الحق في معارضة ، لأسباب مشروعة ، معالجة البيانات المتعلقة بها. \n";
                legal.add(about2);
                about3.heading = "الملكية الفكرية : ";
                about3.description = "هيكل التطبيق وكذلك العناصر التي تؤلفه تستفيد من التشريعات المتعلقة بحماية حق المؤلف. النصوص والبيانات والرسومات والصور والرسوم المتحركة والأشرطة الصوتية المستخدمة في التطبيق هي ملكية حصرية لـفيكتيا FICTIA FINANCE، أو تستفيد من اتفاقية صاحب الحقوق. إن أي نسخ أو تمثيل أو بث أو إعادة بث ، كليا أو جزئيا ، لمحتويات هذا التطبيق بأي وسيلة كانت دون أي موافقة صريحة مسبقة من صاحب (أصحاب) الحقوق من شأنه أن يشكل تزوير يعاقب بموجب القوانين التي تحكم الملكية الفكرية.\n";
                legal.add(about3);
                about4.heading = "القانون الواجب تطبيقه : ";
                about4.description = "بما أن تطبيق فيكتيا FICTIA APP أصدر بالمغرب ، فإنه يخضع للقانون الجاري به العمل بالمغرب. ويعترف كل مستخدم باختصاص المحاكم المغربية في كل ما يتعلق استخدامه. \n";
                legal.add(about4);
                // This break ends the Arabic case. Removing it would let the Spanish case
                // overwrite the five objects and add them again.
                break;
            // Both "español" and "Español" are listed because matching is case-sensitive. A value
            // without the accent, such as "espanol", matches no label and gets French.
            case "español": case "Español": case "es":
                about.heading="Editor de la aplicación : ";
                about.description="La aplicación FICTIA APP está editada por Fictia Finance Group (FICTIA FINANCE), Sociedad Anónima, con un Consejo de Administración con un capital de 2.660.808.500 DIRHAMS; RC No. 203 Casablanca; Domicilio social 12, Rue Exemple 00.000 Casablanca Marruecos; Diseño gráfico y realización NOVA STUDIO. \n";
                legal.add(about);

                about1.heading="Condiciones de acceso y uso : ";
                about1.description="La aplicación FICTIA APP es accesible 24horas/7días, excepto en caso de fuerza mayor o en caso de dificultades informáticas o técnicas. La información que figura en la aplicación es proporcionada a título informativo y indicativo. Ninguna información proporcionada por la aplicación puede considerarse como una oferta contractual de servicios o productos. \n";
                legal.add(about1);
                about2.heading="Procesamiento de información personal : ";
                about2.description = "FICTIA FINANCE puede solicitar a los usuarios que les proporcionen información personal, como su nombre, apellidos, datos de contacto y direcciones de correo electrónico en ciertos casos (cuestionario, solicitud de información, quejas, etc.). Esta información puede estar sujeta a procesamiento automatizado. El usuario autoriza al Banco a : \n\n- Procesar los datos relacionados con su persona, los productos y servicios que utiliza y comunicarlos a sus subcontratistas y socios. \n- Comparta información y datos personales al respecto con cualquier institución o entidad que sea parte del Grupo del Banco.\n- Comunicar información y datos personales sobre las operaciones que puedan implicar una transferencia de datos a un estado extranjero. En todos los casos, el Banco implementa los medios para garantizar la protección y seguridad de estos datos, y esto de conformidad con las disposiciones de la Ley No. 09-08 sobre la protección de las personas con respecto al tratamiento. datos personales Esta información no estará disponible para terceros.\n\nEl usuario tiene derecho a obtener la actualización, la rectificación, el borrado de los datos personales cuyo tratamiento no es conforme a la ley vigente. También tiene el derecho de oponerse, por razones legítimas, a que los datos que le afectan sean procesados. \n";
                legal.add(about2);
                about3.heading = "Propiedad intelectual : ";
                about3.description = "La estructura de la aplicación y los elementos que la componen se benefician de la legislación relativa a la protección de los derechos de autor. Los textos, datos, gráficos, imágenes, animaciones y bandas sonoras realizados en la aplicación son propiedad exclusiva de FICTIA FINANCE, o al menos benefician del acuerdo de los titulares de estos derechos. Toda reproducción, representación, transmisión o retransmisión, total o parcial, del contenido de esta aplicación por cualquier medio sin el permiso previo y expreso del titular de los derechos constituye un delito de falsificación sancionado según las leyes de la propiedad intelectual.\n";
                legal.add(about3);
                about4.heading = "Ley aplicable : ";
                about4.description = "Dado que la aplicación FICTIA APP ha sido realizada en Marruecos, está sujeta a la ley vigente en Marruecos. De hecho, todo usuario reconoce así la competencia de los tribunales maroquíes en todo lo que se refiere a su uso.\n";
                legal.add(about4);
                // This is the last case, so this break does not change control flow. It only keeps
                // the case in line with the others if another case is added after it.
                break;
        }

        // The same list is returned whichever branch ran. Its size is five, unless the switch
        // value is null, in which case the switch on a String throws NullPointerException before
        // anything is added.
        return legal;

    }
}
