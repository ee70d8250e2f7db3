package brisaren.journalisation.common.service;

/**
 * Maps a type to its builder; getJournalisationVCFactory returns an instance of this type.
 */
public interface IJOValeurComplementBuilderFactory {

    /**
     * Retourne le builder adapté au type
     * 
     * @param type
     *            le type
     * @return une instance IJOValeurComplementBuilder
     */
    public IJOValeurComplementBuilder getBuilderFor(String type);
}
